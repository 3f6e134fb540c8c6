/*
 * Fills titleBar, noteRecycler and refreshLayout of an OverdueBookActivity from its layout. The
 * single-argument constructor searches from the decor view of the activity's window. Each view is
 * required and is cast to its field type. unbind sets the three fields to null and throws if it is
 * called a second time.
 */
package com.lorvevel.heyni.main.me.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class OverdueBookActivity_ViewBinding implements Unbinder {
  private OverdueBookActivity target;

  @UiThread
  public OverdueBookActivity_ViewBinding(OverdueBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverdueBookActivity_ViewBinding(OverdueBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = Utils.castView(view, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    view = Utils.findRequiredView(source, R.id.note_list, "field 'noteRecycler'");
    target.noteRecycler = Utils.castView(view, R.id.note_list, "field 'noteRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swipe_layout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdueBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.titleBar = null;
    target.noteRecycler = null;
    target.refreshLayout = null;
  }
}
