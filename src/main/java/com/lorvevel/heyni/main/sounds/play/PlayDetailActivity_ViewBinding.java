/*
 * Binds the play screen's layout to its activity. The constructor finds each view by id, casts it
 * and stores it in the activity's fields, and wires the seven clickable views to the activity's
 * single onViewClicked method. unbind reverses this once: it clears the activity's fields and
 * detaches the listeners. The one-argument constructor searches from the window's decor view, so
 * the layout must already be set on the activity before binding, or every required lookup fails.
 */
package com.lorvevel.heyni.main.sounds.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class PlayDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PlayDetailActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View iconBackView;
  private View iconShareView;
  private View playLoopView;
  private View articleHeartView;
  private View articlePlayView;
  private View articlePlayUpView;
  private View articlePlayDownView;

  @UiThread
  public PlayDetailActivity_ViewBinding(PlayDetailActivity target) {
    // Using the decor view as the search root covers the whole window content, including the
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayDetailActivity_ViewBinding(final PlayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and uses the description
    // string in its error message, so a layout that drops a bound id fails here rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener drops rapid repeated clicks. Every clickable view forwards to the
    // same onViewClicked, so that method must tell the views apart by the view passed in, usually
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", ImageView.class);
    iconShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call; a view of the wrong type fails
    // the cast with an error naming the field.
    target.articlePicture = Utils.findRequiredViewAsType(source, R.id.article_picture, "field 'articlePicture'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'articleTitle'", TextView.class);
    target.articleSeek = Utils.findRequiredViewAsType(source, R.id.article_seek, "field 'articleSeek'", ProgressBar.class);
    target.articleCurrentTime = Utils.findRequiredViewAsType(source, R.id.article_current_time, "field 'articleCurrentTime'", TextView.class);
    target.articleTotalTime = Utils.findRequiredViewAsType(source, R.id.article_total_time, "field 'articleTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_loop, "field 'playLoop' and method 'onViewClicked'");
    target.playLoop = Utils.castView(view, R.id.play_loop, "field 'playLoop'", ImageView.class);
    playLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_heart, "field 'articleHeart' and method 'onViewClicked'");
    target.articleHeart = Utils.castView(view, R.id.article_heart, "field 'articleHeart'", ImageView.class);
    articleHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_play, "field 'articlePlay' and method 'onViewClicked'");
    target.articlePlay = Utils.castView(view, R.id.article_play, "field 'articlePlay'", ImageView.class);
    articlePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_play_up, "field 'articlePlayUp' and method 'onViewClicked'");
    target.articlePlayUp = Utils.castView(view, R.id.article_play_up, "field 'articlePlayUp'", ImageView.class);
    articlePlayUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.article_play_down, "field 'articlePlayDown' and method 'onViewClicked'");
    target.articlePlayDown = Utils.castView(view, R.id.article_play_down, "field 'articlePlayDown'", ImageView.class);
    articlePlayDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyricRecyclerview = Utils.findRequiredViewAsType(source, R.id.lyric_recyclerview, "field 'lyricRecyclerview'", RecyclerView.class);
    // rootView is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips even if anything later in this
    // method fails.
    this.target = null;

    target.iconBack = null;
    target.iconShare = null;
    target.articlePicture = null;
    target.articleTitle = null;
    target.articleSeek = null;
    target.articleCurrentTime = null;
    target.articleTotalTime = null;
    target.playLoop = null;
    target.articleHeart = null;
    target.articlePlay = null;
    target.articlePlayUp = null;
    target.articlePlayDown = null;
    target.lyricRecyclerview = null;
    target.rootView = null;
    target.titleName = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable after unbind.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    iconShareView.setOnClickListener(null);
    iconShareView = null;
    playLoopView.setOnClickListener(null);
    playLoopView = null;
    articleHeartView.setOnClickListener(null);
    articleHeartView = null;
    articlePlayView.setOnClickListener(null);
    articlePlayView = null;
    articlePlayUpView.setOnClickListener(null);
    articlePlayUpView = null;
    articlePlayDownView.setOnClickListener(null);
    articlePlayDownView = null;
  }
}
