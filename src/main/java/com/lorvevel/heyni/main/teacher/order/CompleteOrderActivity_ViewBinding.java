/*
 * Connects CompleteOrderActivity's annotated fields to the views in its layout and routes clicks
 * on the two clickable views to onViewClicked. The constructor looks each id up in the given root,
 * casts it to the field's type and assigns it, throwing when a view is missing or of another type.
 * unbind later clears every field and detaches both click listeners.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class CompleteOrderActivity_ViewBinding implements Unbinder {
  private CompleteOrderActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View btnCompleteView;
  private View gotoUpcomingView;

  @UiThread
  public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrderActivity_ViewBinding(final CompleteOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    // The debouncing listener ignores further clicks on any such listener until a re-enable task
    // posted after the first click runs, so a quick double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_upcoming, "field 'goToUpcoming' and method 'onViewClicked'");
    target.goToUpcoming = Utils.castView(view, R.id.goto_upcoming, "field 'goToUpcoming'", TextView.class);
    gotoUpcomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appointmentInfoCard = Utils.findRequiredViewAsType(source, R.id.appointment_card, "field 'appointmentInfoCard'", CardView.class);
    target.bookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'bookDate'", TextView.class);
    target.bookTime = Utils.findRequiredViewAsType(source, R.id.book_time, "field 'bookTime'", TextView.class);
    target.bookTip = Utils.findRequiredViewAsType(source, R.id.book_tips, "field 'bookTip'", TextView.class);
    target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrderActivity target = this.target;
    // A second unbind throws rather than passing silently, since target was already nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComplete = null;
    target.goToUpcoming = null;
    target.appointmentInfoCard = null;
    target.bookDate = null;
    target.bookTime = null;
    target.bookTip = null;
    target.teacherAvatar = null;
    target.teacherName = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    gotoUpcomingView.setOnClickListener(null);
    gotoUpcomingView = null;
  }
}
