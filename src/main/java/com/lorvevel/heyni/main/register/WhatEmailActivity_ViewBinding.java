/*
 * Connects WhatEmailActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, assigns it to the target's field and routes clicks on the
 * back icon and the next-step text to onViewClicked. Because the lookups use findRequiredView,
 * which fails when an id is absent, the layout must already be set. unbind reverses all of this
 * and nulls the target, so a second call throws IllegalStateException.
 */
package com.lorvevel.heyni.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class WhatEmailActivity_ViewBinding implements Unbinder {
  private WhatEmailActivity target;

  private View iconBackView;
  private View nextStepView;

  @UiThread
  public WhatEmailActivity_ViewBinding(WhatEmailActivity target) {
    // The single-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatEmailActivity_ViewBinding(final WhatEmailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon gets both a field and a click listener, so its View is also kept in
    // iconBackView for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only looked up and cast; this class keeps no reference of
    // its own to them.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", EditText.class);
    target.emailCheck = Utils.findRequiredViewAsType(source, R.id.email_check, "field 'emailCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatEmailActivity target = this.target;
    // The target is cleared just below, so a repeated unbind fails here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.rootView = null;
    target.emailAddress = null;
    target.emailCheck = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
