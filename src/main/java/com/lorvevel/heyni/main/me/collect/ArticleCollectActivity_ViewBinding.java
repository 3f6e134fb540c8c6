/*
 * Butter Knife binding for ArticleCollectActivity. The constructor finds each bound view by id in
 * the source view and assigns it to the matching activity field, and unbind clears those fields
 * again. The one-argument constructor searches the window's decor view. The findRequired helpers
 * throw if a view is missing or has the wrong type, and the field names in the messages identify
 * which one.
 */
package com.lorvevel.heyni.main.me.collect;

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

public class ArticleCollectActivity_ViewBinding implements Unbinder {
  private ArticleCollectActivity target;

  @UiThread
  public ArticleCollectActivity_ViewBinding(ArticleCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleCollectActivity_ViewBinding(ArticleCollectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.noteRecycler = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCollectActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so this binding counts as cleared before the view fields are
    // nulled.
    this.target = null;

    target.titleBar = null;
    target.noteRecycler = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.emptyView = null;
  }
}
