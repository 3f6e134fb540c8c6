/*
 * Connects ForgetPasswordActivity's four annotated fields to views found under a root view. Clicks
 * on the back icon and the right-hand text go to onViewClicked through debounced listeners. Those
 * two views are also held privately so unbind can remove their listeners after nulling the
 * activity's fields. The email field and the root layout are looked up with a type check only and
 * get no listener.
 */
package com.lorvevel.heyni.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Unbind treats null here as already cleared.
   */
  private ForgetPasswordActivity target;

  private View view2131296921;

  private View view2131297336;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Delegates with the window's decor view, so the lookups cover the whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or the wrong view class makes findRequiredView or castView fail at bind time,
    // and the description names the field involved.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_email_address, "field 'editEmailAddress'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // The order is: clear target, null the fields, then drop the listeners. Each listener captures
    // the activity and would otherwise keep it reachable through the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.rightText = null;
    target.editEmailAddress = null;
    target.rootView = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
