/*
 * Connects EditUserInfoActivity's annotated fields and its onViewClicked handler to the views of
 * the current layout. The constructor finds each required view by id, casts it into the target's
 * field, and for the eight clickable ids attaches a debouncing listener that forwards to
 * onViewClicked, keeping each such view in its own field. unbind() clears the target's view
 * fields, removes every listener and drops the references; it can run once, and a second call
 * throws IllegalStateException.
 */
package com.lorvevel.heyni.main.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View view2131297677;

  private View view2131297685;

  private View view2131297682;

  private View view2131297684;

  private View view2131297689;

  private View view2131297679;

  private View view2131297681;

  private View view2131296921;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the activity's window decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    view2131297677 = view;
    // The debouncing listener ignores a second click that arrives before the first one's handling
    // is finished, so a fast double tap opens one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click binding, so they are found and cast in a single step.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userDate = Utils.findRequiredViewAsType(source, R.id.user_date, "field 'userDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", TextView.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_location, "field 'userLocation' and method 'onViewClicked'");
    target.userLocation = Utils.castView(view, R.id.user_location, "field 'userLocation'", TextView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Rows bound only for clicks; the view is kept solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.user_name_layout, "method 'onViewClicked'");
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_layout, "method 'onViewClicked'");
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_date_layout, "method 'onViewClicked'");
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_email_layout, "method 'onViewClicked'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.userSex = null;
    target.userDate = null;
    target.userPhone = null;
    target.userLocation = null;
    target.userEmail = null;
    target.rootView = null;

    // Removing each listener drops its reference to the activity, which the view would otherwise
    // keep.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
