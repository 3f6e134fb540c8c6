/*
 * Binds SearchArticleResultActivity's title bar, list, refresh layout and empty view to views
 * found by id, under either the activity's decor view or a given root view. unbind sets those
 * fields back to null. Each lookup throws if its view is missing or of the wrong type, so binding
 * fails at once instead of leaving a null field.
 */
package com.lorvevel.heyni.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;

public class SearchArticleResultActivity_ViewBinding implements Unbinder {
  private SearchArticleResultActivity target;

  @UiThread
  public SearchArticleResultActivity_ViewBinding(SearchArticleResultActivity target) {
    // The whole window's view tree is the lookup root, so the activity must already have set a
    // content layout that holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchArticleResultActivity_ViewBinding(SearchArticleResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleResultActivity target = this.target;
    // The first unbind sets target to null, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.emptyView = null;
  }
}
