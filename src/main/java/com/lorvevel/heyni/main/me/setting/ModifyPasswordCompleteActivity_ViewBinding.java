/*
 * Binds the back icon, the action button and two text views of ModifyPasswordCompleteActivity from
 * a root view. Clicks on the icon and the button both go to the activity's onViewClicked through
 * ButterKnife's DebouncingOnClickListener. The one-argument constructor takes the window's decor
 * view as the root, so it works only after the activity has set its content view. unbind clears
 * the four activity fields and detaches both listeners.
 */
package com.lorvevel.heyni.main.me.setting;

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

public class ModifyPasswordCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a second unbind finds it null and throws.
   */
  private ModifyPasswordCompleteActivity target;

  /**
   * Holds the back icon so unbind can remove its click listener.
   */
  private View view2131296921;

  /**
   * Holds the button for the same reason.
   */
  private View view2131296525;

  @UiThread
  public ModifyPasswordCompleteActivity_ViewBinding(ModifyPasswordCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordCompleteActivity_ViewBinding(final ModifyPasswordCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // breaks binding when it is created rather than at the first click.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only displayed, so they get a field but no listener.
    target.completeTitle = Utils.findRequiredViewAsType(source, R.id.complete_title, "field 'completeTitle'", TextView.class);
    target.completeContent = Utils.findRequiredViewAsType(source, R.id.complete_content, "field 'completeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.button = null;
    target.completeTitle = null;
    target.completeContent = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
