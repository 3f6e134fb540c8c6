/*
 * Wires the dialog's views into TranslateWordFragment's fields and routes clicks on the close, add
 * and voice icons to its onViewClicked. The constructor finds each view by id under the source
 * view and fails when one is missing or has the wrong type. It keeps the three clickable views so
 * unbind can later detach their listeners and clear every field, once.
 */
package com.lorvevel.heyni.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class TranslateWordFragment_ViewBinding implements Unbinder {
  private TranslateWordFragment target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View iconCloseView;
  private View iconAddView;
  private View iconVoiceView;

  @UiThread
  public TranslateWordFragment_ViewBinding(final TranslateWordFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    iconCloseView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    iconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_voice, "field 'iconVoice' and method 'onViewClicked'");
    target.iconVoice = Utils.castView(view, R.id.icon_voice, "field 'iconVoice'", ImageView.class);
    iconVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wordContent = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'wordContent'", TextView.class);
    target.wordPinyin = Utils.findRequiredViewAsType(source, R.id.word_pinyin, "field 'wordPinyin'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // line is bound as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pinying_recycler, "field 'recyclerView'", RecyclerView.class);
    target.singleRecyclerView = Utils.findRequiredViewAsType(source, R.id.single_recyclerview, "field 'singleRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateWordFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a dialog that may be gone.
    target.iconClose = null;
    target.iconAdd = null;
    target.iconVoice = null;
    target.wordContent = null;
    target.wordPinyin = null;
    target.remark = null;
    target.line = null;
    target.recyclerView = null;
    target.singleRecyclerView = null;

    // Removing the listeners cuts the path from the views back to this binding and its fragment.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    iconAddView.setOnClickListener(null);
    iconAddView = null;
    iconVoiceView.setOnClickListener(null);
    iconVoiceView = null;
  }
}
