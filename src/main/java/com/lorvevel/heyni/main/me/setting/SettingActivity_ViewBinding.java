/*
 * Binds SettingActivity's title bar and its text and layout views from a root view, and attaches
 * debouncing click listeners to eleven views that all call the activity's single onViewClicked.
 * Four of these clickable views (modify password and the three agreement links) have no field on
 * the activity, so only the listener fields here keep them. unbind nulls the activity's eleven
 * view fields, then detaches and drops all eleven listeners.
 */
package com.lorvevel.heyni.main.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call finds it null and throws.
   */
  private SettingActivity target;

  /**
   * Holds the set_notice view so unbind can detach its listener; each of the ten View fields after
   * it does the same for one other clickable view.
   */
  private View view2131297400;

  private View view2131297404;

  private View view2131297396;

  private View view2131297398;

  private View view2131297394;

  private View view2131297407;

  private View view2131297397;

  private View view2131297399;

  private View view2131297405;

  private View view2131297401;

  private View view2131297402;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so it works only after loadViewLayout has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, failing with this message if
    // the id is missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
    view = Utils.findRequiredView(source, R.id.set_notice, "field 'setNotice' and method 'onViewClicked'");
    target.setNotice = Utils.castView(view, R.id.set_notice, "field 'setNotice'", TextView.class);
    view2131297400 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap does not, for example, open the time zone screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a label; clicks are taken on the surrounding layout bound next.
    target.setTimeZone = Utils.findRequiredViewAsType(source, R.id.set_time_zone, "field 'setTimeZone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_time_zone_layout, "field 'setTimeZoneLayout' and method 'onViewClicked'");
    target.setTimeZoneLayout = Utils.castView(view, R.id.set_time_zone_layout, "field 'setTimeZoneLayout'", RelativeLayout.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label updated from the dialog; its layout below receives the clicks.
    target.setDefaultLanguage = Utils.findRequiredViewAsType(source, R.id.set_default_language, "field 'setDefaultLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_default_language_layout, "field 'setDefaultLanguageLayout' and method 'onViewClicked'");
    target.setDefaultLanguageLayout = Utils.castView(view, R.id.set_default_language_layout, "field 'setDefaultLanguageLayout'", RelativeLayout.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "field 'setFeedback' and method 'onViewClicked'");
    target.setFeedback = Utils.castView(view, R.id.set_feedback, "field 'setFeedback'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_app, "field 'setAboutApp' and method 'onViewClicked'");
    target.setAboutApp = Utils.castView(view, R.id.set_about_app, "field 'setAboutApp'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display only; clicks land on the layout bound next.
    target.setUpdateVersion = Utils.findRequiredViewAsType(source, R.id.set_update_version, "field 'setUpdateVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_update_version_layout, "field 'setUpdateVersionLayout' and method 'onViewClicked'");
    target.setUpdateVersionLayout = Utils.castView(view, R.id.set_update_version_layout, "field 'setUpdateVersionLayout'", RelativeLayout.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_exit, "field 'setExit' and method 'onViewClicked'");
    target.setExit = Utils.castView(view, R.id.set_exit, "field 'setExit'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are found only to take clicks, because the activity declares no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.set_modify_password, "method 'onViewClicked'");
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_tutor_agreement, "method 'onViewClicked'");
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_privacy_policy, "method 'onViewClicked'");
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_service_agreement, "method 'onViewClicked'");
    view2131297402 = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind; target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views of a layout it no longer uses.
    target.titleBar = null;
    target.setNotice = null;
    target.setTimeZone = null;
    target.setTimeZoneLayout = null;
    target.setDefaultLanguage = null;
    target.setDefaultLanguageLayout = null;
    target.setFeedback = null;
    target.setAboutApp = null;
    target.setUpdateVersion = null;
    target.setUpdateVersionLayout = null;
    target.setExit = null;

    // Removing each listener breaks the anonymous listener's reference to the activity before the
    // View field is dropped.
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
