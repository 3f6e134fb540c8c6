/*
 * Connects a MessageTranslateFragment to its inflated views. The constructor looks up the close
 * icon and two text views under the source view and stores them in the fragment's fields. It
 * routes close-icon clicks to onViewClicked through a debouncing listener. unbind must be called
 * once afterwards; it clears the fields and the listener, and a second call throws.
 */
package com.lorvevel.heyni.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class MessageTranslateFragment_ViewBinding implements Unbinder {
  private MessageTranslateFragment target;

  /**
   * Kept so unbind can detach the click listener from the close icon.
   */
  private View view7f060071;

  @UiThread
  public MessageTranslateFragment_ViewBinding(final MessageTranslateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without this icon
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view7f060071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wordContent = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'wordContent'", TextView.class);
    target.wordPinyin = Utils.findRequiredViewAsType(source, R.id.word_pinyin, "field 'wordPinyin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTranslateFragment target = this.target;
    // Nulling target before the fields means a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconClose = null;
    target.wordContent = null;
    target.wordPinyin = null;

    view7f060071.setOnClickListener(null);
    view7f060071 = null;
  }
}
