/*
 * Looks up the root view and the tutor grid by id in a source view and assigns them to the
 * fragment's fields; unbind sets both to null and throws if called a second time.
 */
package com.lorvevel.heyni.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class TutorRecommendFragment_ViewBinding implements Unbinder {
  private TutorRecommendFragment target;

  @UiThread
  public TutorRecommendFragment_ViewBinding(TutorRecommendFragment target, View source) {
    this.target = target;

    // A missing view with either id fails during binding instead of leaving the field null.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.tutorGridView = Utils.findRequiredViewAsType(source, R.id.tutor_grid, "field 'tutorGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tutorGridView = null;
  }
}
