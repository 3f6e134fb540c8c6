/*
 * Binds RecentContactActivity's title bar, content frame and root view by id, and sets them back
 * to null on unbind.
 */
package com.lorvevel.heyni.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class RecentContactActivity_ViewBinding implements Unbinder {
  private RecentContactActivity target;

  @UiThread
  public RecentContactActivity_ViewBinding(RecentContactActivity target) {
    // With no source view given, lookup runs over the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentContactActivity_ViewBinding(RecentContactActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentContactActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.frameContent = null;
    target.rootView = null;
  }
}
