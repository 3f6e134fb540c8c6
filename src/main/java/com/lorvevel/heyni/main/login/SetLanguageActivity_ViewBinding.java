/*
 * Connects SetLanguageActivity's annotated fields and click handler to views in its layout, and
 * undoes this in unbind. The constructor looks up each id under a source view and assigns the
 * typed view to the matching field. Clicks on the back icon and next step are routed to
 * onViewClicked. Those two clickable views are kept in fields so unbind can detach their
 * listeners. Unbind may run once only.
 */
package com.lorvevel.heyni.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class SetLanguageActivity_ViewBinding implements Unbinder {
  private SetLanguageActivity target;

  private View iconBackClickView;
  private View nextStepClickView;

  @UiThread
  public SetLanguageActivity_ViewBinding(SetLanguageActivity target) {
    // With only the activity given, the window's decor view becomes the root under which every id
    // is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLanguageActivity_ViewBinding(final SetLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    iconBackClickView = view;
    // The debouncing listener ignores a click that follows too soon after an accepted one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons, group and root view get no listeners; the group is read by onViewClicked
    // to find the checked id.
    target.radioChineseCn = Utils.findRequiredViewAsType(source, R.id.radio_chinese_cn, "field 'radioChineseCn'", RadioButton.class);
    target.radioChineseHk = Utils.findRequiredViewAsType(source, R.id.radio_chinese_hk, "field 'radioChineseHk'", RadioButton.class);
    target.radioEnglish = Utils.findRequiredViewAsType(source, R.id.radio_english, "field 'radioEnglish'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLanguageActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.nextStep = null;
    target.radioChineseCn = null;
    target.radioChineseHk = null;
    target.radioEnglish = null;
    target.radioGroup = null;
    target.rootView = null;

    // Detaching the listeners stops the kept views from calling onViewClicked on an activity whose
    // fields are now null.
    iconBackClickView.setOnClickListener(null);
    iconBackClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;
  }
}
