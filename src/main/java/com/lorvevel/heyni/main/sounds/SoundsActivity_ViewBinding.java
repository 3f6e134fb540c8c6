/*
 * Butter Knife binding for SoundsActivity. The constructor looks up each annotated view under the
 * given root, assigns it to the activity's fields, and routes clicks on the search, playing and
 * back icons to onViewClicked. It keeps its own references to those three clickable views so
 * unbind can detach their listeners. unbind then nulls every field it set.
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

public class SoundsActivity_ViewBinding implements Unbinder {
  private SoundsActivity target;

  private View iconSearchView;
  private View iconPlayingView;
  private View backButtonView;

  @UiThread
  public SoundsActivity_ViewBinding(SoundsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundsActivity_ViewBinding(final SoundsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is not of the given
    // type. The string names the field in that error.
    target.soundsRecyclerview = Utils.findRequiredViewAsType(source, R.id.sounds_recyclerview, "field 'soundsRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.sounds_title, "field 'titleView'", RelativeLayout.class);
    // One lookup serves both the field and the click binding. The view is also kept in
    // iconSearchView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.icon_search, "field 'iconSearch' and method 'onViewClicked'");
    target.iconSearch = Utils.castView(view, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    iconSearchView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_playing, "field 'iconPlaying' and method 'onViewClicked'");
    target.iconPlaying = Utils.castView(view, R.id.icon_playing, "field 'iconPlaying'", ImageView.class);
    iconPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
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
    SoundsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundsRecyclerview = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.titleView = null;
    target.iconSearch = null;
    target.iconPlaying = null;
    target.backButton = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    iconSearchView.setOnClickListener(null);
    iconSearchView = null;
    iconPlayingView.setOnClickListener(null);
    iconPlayingView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
