/*
 * Wires a SoundsFragment to its layout. The constructor finds six required views inside the given
 * source view, stores them in the fragment's fields, and sends clicks on the search and playing
 * icons to the fragment's onViewClicked. unbind reverses this: it nulls the fragment fields,
 * detaches both click listeners and drops the held views. Binding is cleared once per instance; a
 * second unbind throws.
 */
package com.lorvevel.heyni.main.sounds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class SoundsFragment_ViewBinding implements Unbinder {
  private SoundsFragment target;

  /**
   * Held apart from the fragment's iconSearch field so unbind can still reach this view and remove
   * its listener after that field has been nulled.
   */
  private View view2131296931;

  private View view2131296930;

  @UiThread
  public SoundsFragment_ViewBinding(final SoundsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an error naming the quoted field if the id is absent under
    // source, so a layout missing any of these views stops binding here.
    target.soundsRecyclerview = Utils.findRequiredViewAsType(source, R.id.sounds_recyclerview, "field 'soundsRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.sounds_title, "field 'titleView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'onViewClicked'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    view2131296931 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_playing, "field 'iconPlaying' and method 'onViewClicked'");
    target.iconPlaying = Utils.castView(view, R.id.icon_playing, "field 'iconPlaying'", ImageView.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsFragment target = this.target;
    // target doubles as a once-only flag: after the first unbind it is null, and a repeat call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundsRecyclerview = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.titleView = null;
    target.iconSearch = null;
    target.iconPlaying = null;

    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
