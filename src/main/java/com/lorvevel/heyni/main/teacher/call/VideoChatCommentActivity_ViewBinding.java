/*
 * Binds VideoChatCommentActivity's fields to its layout with ButterKnife. The constructor finds
 * each view by id and casts it to the field's type. It gives the close icon, the submit button and
 * the anonymity button a debounced listener that passes the clicked view to onViewClicked, which
 * switches on its id. unbind nulls every field and removes the three listeners, and calling it a
 * second time throws.
 */
package com.lorvevel.heyni.main.teacher.call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class VideoChatCommentActivity_ViewBinding implements Unbinder {
  private VideoChatCommentActivity target;

  /**
   * The three View fields keep the clickable views so that unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View view2131296923;

  private View view2131297463;

  private View view2131296323;

  @UiThread
  public VideoChatCommentActivity_ViewBinding(VideoChatCommentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChatCommentActivity_ViewBinding(final VideoChatCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
    target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentTagRecycler = Utils.findRequiredViewAsType(source, R.id.comment_tag_recycler, "field 'commentTagRecycler'", RecyclerView.class);
    target.otherCommentEt = Utils.findRequiredViewAsType(source, R.id.other_comment_et, "field 'otherCommentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anonymity_btn, "field 'anonymityBtn' and method 'onViewClicked'");
    target.anonymityBtn = Utils.castView(view, R.id.anonymity_btn, "field 'anonymityBtn'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rootView keeps the plain View type, so no cast is needed; it serves as the anchor for the
    // activity's snackbars.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChatCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching
    // fields that are already cleared.
    this.target = null;

    target.iconClose = null;
    target.commentTagRecycler = null;
    target.otherCommentEt = null;
    target.submitBtn = null;
    target.anonymityBtn = null;
    target.rootView = null;
    target.ratingBar = null;

    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
