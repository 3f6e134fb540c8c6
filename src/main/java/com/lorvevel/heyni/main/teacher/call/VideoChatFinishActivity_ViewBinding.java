/*
 * Connects VideoChatFinishActivity's annotated fields to views found by id in a source view, and
 * routes clicks on the close icon and the submit button to its onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source. unbind reverses this by
 * clearing every field and both click listeners, and it may run only once per binding.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class VideoChatFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private VideoChatFinishActivity target;

  /**
   * The close icon and submit button are kept here so unbind can remove their click listeners.
   */
  private View view2131296923;

  private View view2131297464;

  @UiThread
  public VideoChatFinishActivity_ViewBinding(VideoChatFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatFinishActivity_ViewBinding(final VideoChatFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source view, so the layout must contain
    // every bound id.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view2131296923 = view;
    // The debouncing listener ignores further taps until the main thread has run its queued reset,
    // so a quick double tap reaches onViewClicked once. onViewClicked then branches on the tapped
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.callTime = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'callTime'", TextView.class);
    target.callFee = Utils.findRequiredViewAsType(source, R.id.call_fee, "field 'callFee'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarText = Utils.findRequiredViewAsType(source, R.id.rating_bar_text, "field 'ratingBarText'", TextView.class);
    target.commentTagRecycler = Utils.findRequiredViewAsType(source, R.id.comment_tag_recycler, "field 'commentTagRecycler'", RecyclerView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.other_comment_et, "field 'comments'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.submit_review_button, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_review_button, "field 'submitButton'", Button.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wordCount = Utils.findRequiredViewAsType(source, R.id.word_count, "field 'wordCount'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatFinishActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.iconClose = null;
    target.callTime = null;
    target.callFee = null;
    target.ratingBar = null;
    target.ratingBarText = null;
    target.commentTagRecycler = null;
    target.comments = null;
    target.scrollView = null;
    target.submitButton = null;
    target.wordCount = null;
    target.parent = null;

    // Removing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable through target.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
  }
}
