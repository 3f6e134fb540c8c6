/*
 * Assigns LoadingView's seven bound view fields by id from a source view and nulls them on unbind.
 * Each lookup throws if its id is missing or its view has a different class, so view_loading must
 * hold all seven, including imageViewLoadingBg and btnDesc.
 */
package com.lorvevel.heyni.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  /**
   * Uses the view as its own source, which matches LoadingView inflating view_loading into itself.
   */
  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'parentLayout'", RelativeLayout.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.frame_float, "field 'floatLayout'", FrameLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'contentLayout'", FrameLayout.class);
    target.failedLayout = Utils.findRequiredViewAsType(source, R.id.linear_load_failed, "field 'failedLayout'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'button'", TextView.class);
    target.imageViewLoadingBg = Utils.findRequiredViewAsType(source, R.id.imageview_loading_bg, "field 'imageViewLoadingBg'", ImageView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btnDesc'", TextView.class);
  }

  /**
   * Nulling target before the fields makes a second call throw IllegalStateException. After
   * unbinding, setStyle and setRereshListener would hit null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.floatLayout = null;
    target.contentLayout = null;
    target.failedLayout = null;
    target.button = null;
    target.imageViewLoadingBg = null;
    target.btnDesc = null;
  }
}
