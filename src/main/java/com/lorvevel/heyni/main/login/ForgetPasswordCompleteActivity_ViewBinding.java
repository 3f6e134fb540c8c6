/*
 * Binds ForgetPasswordCompleteActivity's back icon, button, title and content views from a root
 * view. The icon and the button get debounced listeners that call onViewClicked. Those two views
 * are kept privately so unbind can detach their listeners once the activity's fields are nulled.
 * The two text views are only looked up by id and type.
 */
package com.lorvevel.heyni.main.login;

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

public class ForgetPasswordCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. The null value is how a second unbind is detected.
   */
  private ForgetPasswordCompleteActivity target;

  private View view2131296921;

  private View view2131296525;

  @UiThread
  public ForgetPasswordCompleteActivity_ViewBinding(ForgetPasswordCompleteActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordCompleteActivity_ViewBinding(final ForgetPasswordCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once and used for both the typed field and the listener. A missing id or
    // a non-ImageView fails here with the field name in the message.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The button id is shared with other layouts in this package, but the lookup only searches
    // this activity's own view tree.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131296525 = view;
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
    ForgetPasswordCompleteActivity target = this.target;
    // Throws on a repeated call. Otherwise it nulls the fields and then removes both listeners,
    // which hold the activity through their captured target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.button = null;
    target.completeTitle = null;
    target.completeContent = null;

    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
