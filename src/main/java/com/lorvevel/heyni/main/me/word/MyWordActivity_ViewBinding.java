/*
 * Butterknife binding for MyWordActivity. The constructor finds the five bound views in the decor
 * view, or in a given view, and writes them into the activity's fields. unbind nulls those fields
 * and drops the activity.
 */
package com.lorvevel.heyni.main.me.word;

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

public class MyWordActivity_ViewBinding implements Unbinder {
  private MyWordActivity target;

  @UiThread
  public MyWordActivity_ViewBinding(MyWordActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWordActivity_ViewBinding(MyWordActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is missing or holds a view of another
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.noteRecycler = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // rootView is bound as a plain View, so only the id's presence is required.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWordActivity target = this.target;
    // unbind works once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.noteRecycler = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.rootView = null;
  }
}
