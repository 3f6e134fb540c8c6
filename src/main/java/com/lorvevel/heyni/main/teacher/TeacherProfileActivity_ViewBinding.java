/*
 * Wires a TeacherProfileActivity to its layout with ButterKnife: the constructor looks up the
 * close image and the two text views by id, stores them in the activity's fields and routes clicks
 * on close to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listener, and it may run only once per binding.
 */
package com.lorvevel.heyni.main.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class TeacherProfileActivity_ViewBinding implements Unbinder {
  private TeacherProfileActivity target;

  /**
   * Keeps the close view after binding so that unbind can still remove its click listener once
   * target.close has been cleared.
   */
  private View view2131296578;

  @UiThread
  public TeacherProfileActivity_ViewBinding(TeacherProfileActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherProfileActivity_ViewBinding(final TeacherProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", TextView.class);
    target.profileContent = Utils.findRequiredViewAsType(source, R.id.profile_content, "field 'profileContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.profile = null;
    target.profileContent = null;

    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
