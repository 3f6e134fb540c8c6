/*
 * Connects SetPwdActivity's annotated fields to its layout views and sends clicks on the back icon
 * and the next-step text to onViewClicked. The constructor looks up each view by id under a root
 * view, and each one must exist. unbind reverses the field assignments and detaches both click
 * listeners.
 */
package com.lorvevel.heyni.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View iconBackView;

  private View nextStepView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Passing the decor view searches the whole window, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // Both listeners call onViewClicked, which switches on the view id; debouncing ignores quick
    // repeat taps on either view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password toggle has no click binding here; SetPwdActivity attaches its checked-change
    // listener in setListener.
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPassword'", CheckBox.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEt'", EditText.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.showPassword = null;
    target.passwordEt = null;
    target.rootView = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
