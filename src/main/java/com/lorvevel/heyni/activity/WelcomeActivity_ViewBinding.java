/*
 * Binds WelcomeActivity's pager, dots image and enter button to their layout ids, and routes
 * clicks on the enter and skip views to onViewClicked. It keeps both clicked views in fields so
 * unbind can detach their listeners before clearing the activity's fields.
 */
package com.lorvevel.heyni.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Holds the enter view so unbind can remove its listener.
   */
  private View view2131297177;

  /**
   * Holds the skip view for the same purpose.
   */
  private View view2131297421;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.welcome_viewpager, "field 'viewPager'", ViewPager.class);
    target.dotsImage = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'dotsImage'", ImageView.class);
    // One lookup serves both the button field and its click listener; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.now_enter, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.now_enter, "field 'button'", Button.class);
    view2131297177 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so goNextAty is not run twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The skip view is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsImage = null;
    target.button = null;

    // Removing the listeners drops the views' references to the finished activity.
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
