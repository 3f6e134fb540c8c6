/*
 * Connects HomeSearchActivity's annotated fields to views looked up by id in a source view, and
 * attaches debounced click listeners to the cancel and go-to-home buttons that forward to
 * onViewClicked. unbind undoes this by clearing the fields and removing both listeners.
 */
package com.lorvevel.heyni.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener later.
   */
  private View view2131296551;

  private View view2131296883;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // The cancel button is both a bound field and a click target, so the same view is cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.cancel_search_button, "field 'cancelSearch' and method 'onViewClicked'");
    target.cancelSearch = Utils.castView(view, R.id.cancel_search_button, "field 'cancelSearch'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noResultTip = Utils.findRequiredViewAsType(source, R.id.no_result_for_query, "field 'noResultTip'", TextView.class);
    target.teacherSection = Utils.findRequiredView(source, R.id.teacher_section, "field 'teacherSection'");
    // The go-to-home button gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.go_to_home_button, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.searchView = null;
    target.cancelSearch = null;
    target.noResultTip = null;
    target.teacherSection = null;

    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
