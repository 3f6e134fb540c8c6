/*
 * Binds MyBookActivity's title bar, pager, time zone text and tab layout to its fields, and clears
 * them again in unbind. There are no click bindings here: the activity sets its own listeners.
 */
package com.lorvevel.heyni.main.me.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class MyBookActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a second call fails its check.
   */
  private MyBookActivity target;

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookActivity_ViewBinding(MyBookActivity target, View source) {
    this.target = target;

    // Each lookup is required, and ButterKnife throws when the id is missing or the view is of
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.home_location, "field 'locationText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.locationText = null;
    target.tabLayout = null;
  }
}
