/*
 * Connects the views of a MyBookFragment layout to its fields and routes taps on
 * view_available_tutors to onViewClick through a DebouncingOnClickListener. The constructor needs
 * all three views to exist under the source view. unbind clears the fields and the click listener
 * and may run only once.
 */
package com.lorvevel.heyni.main.me.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class MyBookFragment_ViewBinding implements Unbinder {
  private MyBookFragment target;

  private View goToTutorsView;

  @UiThread
  public MyBookFragment_ViewBinding(final MyBookFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.appointment_list_view, "field 'appointmentList'");
    target.appointmentList = Utils.castView(view, R.id.appointment_list_view, "field 'appointmentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_state, "field 'emptyStateView'");
    target.emptyStateView = Utils.castView(view, R.id.empty_state, "field 'emptyStateView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_available_tutors, "field 'goToTutors' and method 'onViewClick'");
    target.goToTutors = Utils.castView(view, R.id.view_available_tutors, "field 'goToTutors'", TextView.class);
    // Kept so that unbind can still remove the click listener after the target's fields are
    // cleared.
    goToTutorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookFragment target = this.target;
    // The first unbind sets target to null, so a second call always reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentList = null;
    target.emptyStateView = null;
    target.goToTutors = null;

    goToTutorsView.setOnClickListener(null);
    goToTutorsView = null;
  }
}
