/*
 * Wires WhatNameActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's field and sends clicks on the back icon and the next-step text to
 * onViewClicked. It keeps those two clickable Views separately so that unbind can remove their
 * listeners after clearing every field. Clearing the target first makes a second unbind throw
 * instead of running twice.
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

public class WhatNameActivity_ViewBinding implements Unbinder {
  private WhatNameActivity target;

  private View iconBackView;
  private View nextStepView;

  @UiThread
  public WhatNameActivity_ViewBinding(WhatNameActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatNameActivity_ViewBinding(final WhatNameActivity target, View source) {
    this.target = target;

    View view;
    // Used as both field and click target, so the View is remembered in iconBackView for unbind.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, which
    // stops a double tap from starting WhatSexActivity twice.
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
    // The name fields and the root view are only assigned; the root view is what the snackbars
    // attach to.
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameEt'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatNameActivity target = this.target;
    // A repeated unbind fails here because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.firstNameEt = null;
    target.lastNameEt = null;
    target.rootView = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
