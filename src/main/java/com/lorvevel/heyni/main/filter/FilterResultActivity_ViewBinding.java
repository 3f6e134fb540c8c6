/*
 * ButterKnife binding for FilterResultActivity: the constructor finds the title bar, the list and
 * the refresh layout by id and assigns them to the activity, and unbind sets them back to null.
 */
package com.lorvevel.heyni.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class FilterResultActivity_ViewBinding implements Unbinder {
  private FilterResultActivity target;

  @UiThread
  public FilterResultActivity_ViewBinding(FilterResultActivity target) {
    // Searches from the window's decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterResultActivity_ViewBinding(FilterResultActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws with the field name in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResultActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
