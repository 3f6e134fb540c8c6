/*
 * Assigns OrderTeacherActivity's title bar, day headers, slot grid, text and button from the
 * layout, and sends clicks on the order button to the activity's no-argument onViewClicked. The
 * constructor resolves each id in the given root view, checking that it exists and has the field's
 * type. unbind reverses this by nulling every field and removing the one click listener it set.
 */
package com.lorvevel.heyni.main.teacher.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class OrderTeacherActivity_ViewBinding implements Unbinder {
  private OrderTeacherActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View orderTeacherView;

  @UiThread
  public OrderTeacherActivity_ViewBinding(OrderTeacherActivity target) {
    // Looks views up under the window's decor view, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTeacherActivity_ViewBinding(final OrderTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view isn't of the requested
    // class, so a layout change must keep all these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day1Date = Utils.findRequiredViewAsType(source, R.id.day1_date, "field 'day1Date'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day2Date = Utils.findRequiredViewAsType(source, R.id.day2_date, "field 'day2Date'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day3Date = Utils.findRequiredViewAsType(source, R.id.day3_date, "field 'day3Date'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day4Date = Utils.findRequiredViewAsType(source, R.id.day4_date, "field 'day4Date'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day5Date = Utils.findRequiredViewAsType(source, R.id.day5_date, "field 'day5Date'", TextView.class);
    target.timeRecycler = Utils.findRequiredViewAsType(source, R.id.time_recycler, "field 'timeRecycler'", RecyclerView.class);
    target.alreadyOrder = Utils.findRequiredViewAsType(source, R.id.already_order, "field 'alreadyOrder'", TextView.class);
    // Looked up untyped first because the same instance both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.order_teacher, "field 'orderTeacher' and method 'onViewClicked'");
    target.orderTeacher = Utils.castView(view, R.id.order_teacher, "field 'orderTeacher'", Button.class);
    orderTeacherView = view;
    // The debouncing listener ignores clicks until a re-enable task posted after the first one
    // runs, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTeacherActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.day1 = null;
    target.day1Date = null;
    target.day2 = null;
    target.day2Date = null;
    target.day3 = null;
    target.day3Date = null;
    target.day4 = null;
    target.day4Date = null;
    target.day5 = null;
    target.day5Date = null;
    target.timeRecycler = null;
    target.alreadyOrder = null;
    target.orderTeacher = null;

    // Detaching the listener drops the view's reference to the activity.
    orderTeacherView.setOnClickListener(null);
    orderTeacherView = null;
  }
}
