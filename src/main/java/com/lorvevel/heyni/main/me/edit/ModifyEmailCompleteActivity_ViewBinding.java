/*
 * Binds ModifyEmailCompleteActivity's back icon, button and two text views from a source view, and
 * sends clicks on the icon and the button to the activity's onViewClicked. Each clickable view is
 * also stored in a private field, so unbind can detach its listener after the activity's fields
 * have been set to null. Binding and unbinding both touch views, so both are marked to run on the
 * UI thread.
 */
package com.lorvevel.heyni.main.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class ModifyEmailCompleteActivity_ViewBinding implements Unbinder {
  private ModifyEmailCompleteActivity target;

  private View view1870;

  private View view1021;

  @UiThread
  public ModifyEmailCompleteActivity_ViewBinding(ModifyEmailCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEmailCompleteActivity_ViewBinding(final ModifyEmailCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view1870 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another click is still
    // being dispatched, so a quick double tap on the button is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view1021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.completeTitle = Utils.findRequiredViewAsType(source, R.id.complete_title, "field 'completeTitle'", TextView.class);
    target.completeContent = Utils.findRequiredViewAsType(source, R.id.complete_content, "field 'completeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyEmailCompleteActivity target = this.target;
    // Bindings are single-use: a second unbind fails here instead of calling setOnClickListener on
    // a field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.button = null;
    target.completeTitle = null;
    target.completeContent = null;

    view1870.setOnClickListener(null);
    view1870 = null;
    view1021.setOnClickListener(null);
    view1021 = null;
  }
}
