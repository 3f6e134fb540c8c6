/*
 * Assigns GTitleBar's six bound view fields from a source view by id and nulls them on unbind.
 * Each lookup throws if its id is missing, and the typed lookups also throw on a class mismatch,
 * so g_title_bar must contain all six views.
 */
package com.lorvevel.heyni.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class GTitleBar_ViewBinding implements Unbinder {
  private GTitleBar target;

  /**
   * Uses the title bar as its own source view, matching GTitleBar inflating its layout into
   * itself.
   */
  @UiThread
  public GTitleBar_ViewBinding(GTitleBar target) {
    this(target, target);
  }

  @UiThread
  public GTitleBar_ViewBinding(GTitleBar target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Untyped lookup, since viewLine is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.leftFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_left, "field 'leftFrameLayout'", FrameLayout.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'rightTextView'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'rightIcon'", ImageView.class);
  }

  /**
   * Clearing target first makes a repeat call throw IllegalStateException instead of nulling the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.textTitle = null;
    target.viewLine = null;
    target.leftFrameLayout = null;
    target.rightTextView = null;
    target.rightIcon = null;
  }
}
