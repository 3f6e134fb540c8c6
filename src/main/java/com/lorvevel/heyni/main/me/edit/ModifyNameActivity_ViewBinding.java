/*
 * Binds ModifyNameActivity's back icon, next-step text and two name EditTexts, and forwards clicks
 * on the icon and the next-step text to onViewClicked. The two click targets are also held in
 * private fields so unbind can remove their listeners. unbind first sets the activity's four
 * fields to null and then detaches those listeners, and a binding can be cleared only once.
 */
package com.lorvevel.heyni.main.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View view1870;

  private View view1160;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Searching from the decor view needs the activity's content set before this constructor runs,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view1870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    view1160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditTexts get no listener, so they need no private field, and unbind only sets them to
    // null on the activity.
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.firstNameEt = null;
    target.lastNameEt = null;

    view1870.setOnClickListener(null);
    view1870 = null;
    view1160.setOnClickListener(null);
    view1160 = null;
  }
}
