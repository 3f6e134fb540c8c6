/*
 * Binds SearchInputActivity's searchView and iconBack fields to views found by id, under the decor
 * view or a given root, and sets both fields back to null in unbind. A missing view or one of the
 * wrong type makes the lookup throw. unbind throws if the bindings have already been cleared.
 */
package com.lorvevel.heyni.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class SearchInputActivity_ViewBinding implements Unbinder {
  private SearchInputActivity target;

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInputActivity_ViewBinding(SearchInputActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.iconBack = null;
  }
}
