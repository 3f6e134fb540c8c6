/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks on the
 * register button and the login link to onViewClicked. The constructor looks up each view by id
 * under a root view, and unbind reverses every assignment. The two click views are kept in fields
 * so that their listeners can be removed later.
 */
package com.lorvevel.heyni.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View buttonView;

  private View goLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerEmail = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'registerEmail'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    // Both listeners forward to the same onViewClicked, which switches on the view id; the
    // debouncing base class drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login, "field 'goLoginText' and method 'onViewClicked'");
    target.goLoginText = Utils.castView(view, R.id.go_login, "field 'goLoginText'", TextView.class);
    goLoginView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEmail = null;
    target.registerPassword = null;
    target.button = null;
    target.goLoginText = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
