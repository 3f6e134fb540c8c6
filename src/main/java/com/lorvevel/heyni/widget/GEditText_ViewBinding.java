/*
 * Assigns GEditText's five bound view fields by looking up ids in a source view and clears them on
 * unbind. Each lookup throws if the id is missing, and the typed lookups also throw if the view's
 * class does not match.
 */
package com.lorvevel.heyni.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class GEditText_ViewBinding implements Unbinder {
  private GEditText target;

  /**
   * Uses the target as its own source, which works because GEditText inflates its layout into
   * itself.
   */
  @UiThread
  public GEditText_ViewBinding(GEditText target) {
    this(target, target);
  }

  @UiThread
  public GEditText_ViewBinding(GEditText target, View source) {
    this.target = target;

    target.btnEye = Utils.findRequiredViewAsType(source, R.id.btn_eye, "field 'btnEye'", CheckBox.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editText'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'clearButton'", ImageButton.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipTextView'", TextView.class);
    // Uses an untyped lookup because lineView is declared as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
  }

  /**
   * Can run only once: the first call nulls target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    GEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEye = null;
    target.editText = null;
    target.clearButton = null;
    target.tipTextView = null;
    target.lineView = null;
  }
}
