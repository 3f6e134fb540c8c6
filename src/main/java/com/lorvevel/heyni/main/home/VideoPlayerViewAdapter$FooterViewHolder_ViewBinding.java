/*
 * Connects a footer holder to its views: the constructor looks up the title and email views in the
 * inflated layout and stores them on the holder's fields, and unbind clears those fields again.
 */
package com.lorvevel.heyni.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class VideoPlayerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private VideoPlayerViewAdapter.FooterViewHolder target;

  @UiThread
  public VideoPlayerViewAdapter$FooterViewHolder_ViewBinding(VideoPlayerViewAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception carrying the quoted field name if the id is absent from
    // the layout or the view found is not a TextView.
    target.footerTitle = Utils.findRequiredViewAsType(source, R.id.footer_title, "field 'footerTitle'", TextView.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.email_button, "field 'emailButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerViewAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerTitle = null;
    target.emailButton = null;
  }
}
