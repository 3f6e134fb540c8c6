/*
 * Binds MessageFragment's views from a given root and clears them again with unbind. Each binding
 * has one target, which is dropped on the first unbind.
 */
package com.lorvevel.heyni.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

/**
 * Binds MessageFragment's root, pager and tabs by id. Every lookup is required, so fragment_message
 * must contain all three ids.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the fragment can be garbage collected and a
    // repeat call fails right away.
    this.target = null;

    target.rootView = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
