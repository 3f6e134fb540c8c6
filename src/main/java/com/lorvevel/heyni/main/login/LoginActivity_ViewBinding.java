/*
 * Binds LoginActivity's account and password inputs, button, forget link and root view from a root
 * view, and routes clicks to onViewClicked. Debounced listeners go on the button, the forget link
 * and the back icon. The back icon has no field on the activity, so its only reference is kept
 * here. unbind nulls the five fields and then detaches all three listeners, and it refuses to run
 * twice.
 */
package com.lorvevel.heyni.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is cleared in unbind, and a null value there means bindings were
   * already released.
   */
  private LoginActivity target;

  private View view2131296525;

  private View view2131297612;

  private View view2131296921;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, so ids anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The inputs are required views of the GEditText class, checked by findRequiredViewAsType and
    // taking no listener.
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'loginAccount'", GEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", GEditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_forget, "field 'toForget' and method 'onViewClicked'");
    target.toForget = Utils.castView(view, R.id.to_forget, "field 'toForget'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view is kept as a plain View with no class check, since the snackbars only need a
    // parent view.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Only the click handler is bound for the back icon, so this reference is what unbind uses to
    // remove its listener.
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
    LoginActivity target = this.target;
    // A second call throws. Otherwise fields are nulled before listeners are detached, so neither
    // the activity nor its views keep the other reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccount = null;
    target.loginPassword = null;
    target.button = null;
    target.toForget = null;
    target.rootView = null;

    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
