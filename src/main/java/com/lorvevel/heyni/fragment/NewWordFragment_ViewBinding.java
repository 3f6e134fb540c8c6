/*
 * Connects a NewWordFragment to its dialog's views. The constructor finds eight views under the
 * source, stores them in the fragment's fields and routes clicks on the close, add and voice icons
 * to onViewClicked through debouncing listeners. NewWordFragment's onCreateDialog triggers this
 * through ButterKnife.bind before it fills the views. unbind reverses this once, nulling the
 * fields and detaching the three listeners; calling it again throws.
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

public class NewWordFragment_ViewBinding implements Unbinder {
  private NewWordFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners.
   */
  private View view7f060071;
  private View view7f060070;
  private View view7f06007a;

  @UiThread
  public NewWordFragment_ViewBinding(final NewWordFragment target, View source) {
    this.target = target;

    // Reused for each clickable icon: it is looked up once, cast into the field, then given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view7f060071 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // processed, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_add, "field 'iconAdd' and method 'onViewClicked'");
    target.iconAdd = Utils.castView(view, R.id.icon_add, "field 'iconAdd'", ImageView.class);
    view7f060070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_voice, "field 'iconVoice' and method 'onViewClicked'");
    target.iconVoice = Utils.castView(view, R.id.icon_voice, "field 'iconVoice'", ImageView.class);
    view7f06007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wordContent = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'wordContent'", TextView.class);
    target.wordPinyin = Utils.findRequiredViewAsType(source, R.id.word_pinyin, "field 'wordPinyin'", TextView.class);
    // line is found without a cast because the fragment holds it as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pinying_recycler, "field 'recyclerView'", RecyclerView.class);
    target.singleRecyclerView = Utils.findRequiredViewAsType(source, R.id.single_recyclerview, "field 'singleRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWordFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconClose = null;
    target.iconAdd = null;
    target.iconVoice = null;
    target.wordContent = null;
    target.wordPinyin = null;
    target.line = null;
    target.recyclerView = null;
    target.singleRecyclerView = null;

    // Listeners are removed so the icons stop calling into the fragment after unbinding.
    view7f060071.setOnClickListener(null);
    view7f060071 = null;
    view7f060070.setOnClickListener(null);
    view7f060070 = null;
    view7f06007a.setOnClickListener(null);
    view7f06007a = null;
  }
}
