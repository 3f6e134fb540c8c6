/*
 * Connects ModifyEmailActivity's view fields to views in its layout and sends clicks on the back
 * icon and the right-hand text to the activity's onViewClicked. The constructor looks up each id
 * under a source view and stores the view on the target. It also keeps the two clickable views in
 * private fields so that unbind can detach their listeners later. unbind clears the target's
 * fields and those listeners, and it may run only once per binding.
 */
package com.lorvevel.heyni.main.me.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class ModifyEmailActivity_ViewBinding implements Unbinder {
  private ModifyEmailActivity target;

  private View view1870;

  private View view1107;

  @UiThread
  public ModifyEmailActivity_ViewBinding(ModifyEmailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyEmailActivity_ViewBinding(final ModifyEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    // Kept here so unbind can still remove the listener after target.iconBack has been set to
    // null.
    view1870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view1107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_email_address, "field 'editEmailAddress'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'titleText'", TextView.class);
    target.withdrawContent = Utils.findRequiredViewAsType(source, R.id.withdraw_content, "field 'withdrawContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyEmailActivity target = this.target;
    // A second call throws here, before it can use the view fields that the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.rightText = null;
    target.editEmailAddress = null;
    target.rootView = null;
    target.titleText = null;
    target.withdrawContent = null;

    view1870.setOnClickListener(null);
    view1870 = null;
    view1107.setOnClickListener(null);
    view1107 = null;
  }
}
