/*
 * Binds four views of FirstActivity's layout with ButterKnife helpers, sends their clicks to
 * onViewClicked, and releases them again in unbind. The constructor looks each view up by id under
 * a root view. It assigns the login and register buttons and the video view to the activity's
 * fields. It attaches a DebouncingOnClickListener to both buttons and both protocol views. Each
 * clicked view is also kept in a private field so unbind can detach its listener, and unbind can
 * run only once.
 */
package com.lorvevel.heyni.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class FirstActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null and uses that null to reject a second call.
   */
  private FirstActivity target;

  private View view2131296520;

  private View view2131296522;

  private View view2131297320;

  private View view2131297255;

  @UiThread
  public FirstActivity_ViewBinding(FirstActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstActivity_ViewBinding(final FirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is missing. The description
    // string names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // The protocol views get only a click listener and no field on the activity. This private
    // reference is the only handle unbind has to clear the listener.
    view = Utils.findRequiredView(source, R.id.register_protocol, "method 'onViewClicked'");
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_protocol, "method 'onViewClicked'");
    view2131297255 = view;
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
    FirstActivity target = this.target;
    // Clears target first so a repeated call throws, then nulls the fields. It detaches each
    // listener last because every anonymous listener captures the activity and would keep it
    // reachable through the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnRegister = null;
    target.mVideoView = null;

    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
  }
}
