/*
 * Connects a SoundsDetailActivity to its views. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor finds eight required views by id, stores them
 * in the activity's fields, and sends clicks on back, share, heart and see-more to onViewClicked.
 * Each clickable view is also kept in its own field so unbind can detach its listener after the
 * activity fields are nulled. unbind works once; a second call throws.
 */
package com.lorvevel.heyni.main.sounds.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class SoundsDetailActivity_ViewBinding implements Unbinder {
  private SoundsDetailActivity target;

  /**
   * Holds the back icon for unbind. By the assignments below, the four view fields pair with back,
   * heart, share and see-more respectively.
   */
  private View view2131296921;

  private View view2131296927;

  private View view2131296932;

  private View view2131297381;

  @UiThread
  public SoundsDetailActivity_ViewBinding(SoundsDetailActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity's content are
    // found. The content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundsDetailActivity_ViewBinding(final SoundsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field and method, if icon_back is missing.
    // castView then requires the found view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view2131296921 = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id. The
    // debouncing base drops a repeat tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", ImageView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_heart, "field 'iconHeart' and method 'onViewClicked'");
    target.iconHeart = Utils.castView(view, R.id.icon_heart, "field 'iconHeart'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views get no listener, so unbind only nulls their fields.
    target.albumPicture = Utils.findRequiredViewAsType(source, R.id.album_picture, "field 'albumPicture'", ImageView.class);
    target.albumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'albumTitle'", TextView.class);
    target.albumDesc = Utils.findRequiredViewAsType(source, R.id.album_desc, "field 'albumDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_more, "field 'seeMore' and method 'onViewClicked'");
    target.seeMore = Utils.castView(view, R.id.see_more, "field 'seeMore'", TextView.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumSectionRecyclerview = Utils.findRequiredViewAsType(source, R.id.album_section_recyclerview, "field 'albumSectionRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsDetailActivity target = this.target;
    // target doubles as a once-only flag: after the first unbind it is null, and a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.iconShare = null;
    target.iconHeart = null;
    target.albumPicture = null;
    target.albumTitle = null;
    target.albumDesc = null;
    target.seeMore = null;
    target.albumSectionRecyclerview = null;

    // Listeners are cleared through the saved views, because the activity's own fields were nulled
    // just above.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
