/*
 * Binds WhatSexActivity's fields to the views in its layout and routes clicks to its single
 * onViewClicked. Three views get click listeners: the back icon, the next-step text and the
 * birth-date text. Each of them is also kept in a field here so that unbind can remove its
 * listener. The radio buttons, the radio group and the root view are only assigned. unbind nulls
 * every field on the activity and this binding's target, so calling it twice throws
 * IllegalStateException.
 */
package com.lorvevel.heyni.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class WhatSexActivity_ViewBinding implements Unbinder {
  private WhatSexActivity target;

  private View iconBackView;
  private View nextStepView;
  private View birthDateValueView;

  @UiThread
  public WhatSexActivity_ViewBinding(WhatSexActivity target) {
    // Uses the window's decor view when no explicit source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatSexActivity_ViewBinding(final WhatSexActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is a field and a click target, so its View is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    // The debouncing listener keeps a rapid double tap on next step from starting
    // WhatEmailActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group get no listener; the activity reads the group's checked id only
    // when next step is clicked.
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", RadioButton.class);
    target.registerSex = Utils.findRequiredViewAsType(source, R.id.register_sex, "field 'registerSex'", RadioGroup.class);
    // The birth-date text is the third clickable view; its tap opens the date dialog through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.birth_date_value, "field 'birthDateValue' and method 'onViewClicked'");
    target.birthDateValue = Utils.castView(view, R.id.birth_date_value, "field 'birthDateValue'", TextView.class);
    birthDateValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatSexActivity target = this.target;
    // The target is nulled on the first call, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.man = null;
    target.woman = null;
    target.free = null;
    target.registerSex = null;
    target.birthDateValue = null;
    target.rootView = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    // Removing this listener lets the detached view no longer call back into the activity.
    birthDateValueView.setOnClickListener(null);
    birthDateValueView = null;
  }
}
