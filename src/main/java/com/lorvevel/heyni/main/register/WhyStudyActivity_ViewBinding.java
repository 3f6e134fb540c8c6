/*
 * Connects WhyStudyActivity's fields to the views in its layout, wires its two clickable views to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as the lookup root and passes it to the two-argument constructor. That
 * constructor finds each view by id, casts it and stores it in the activity's field. The two
 * clicked views are also kept here in view7f090299 and view7f090387 so that unbind can remove
 * their listeners.
 */
package com.lorvevel.heyni.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class WhyStudyActivity_ViewBinding implements Unbinder {
  private WhyStudyActivity target;

  private View view7f090299;

  private View view7f090387;

  @UiThread
  public WhyStudyActivity_ViewBinding(WhyStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhyStudyActivity_ViewBinding(final WhyStudyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view with this id exists under source. The string only names, in
    // that error, which field and methods needed the view.
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack', method 'onViewClicked', and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click on iconBack calls both onViewClicked overloads, first the one taking the view
        // and then the one with no arguments.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.radioSocial = Utils.findRequiredViewAsType(source, R.id.radio_social, "field 'radioSocial'", CheckBox.class);
    target.radioBusiness = Utils.findRequiredViewAsType(source, R.id.radio_business, "field 'radioBusiness'", CheckBox.class);
    target.radioHobby = Utils.findRequiredViewAsType(source, R.id.radio_hobby, "field 'radioHobby'", CheckBox.class);
    target.radioFamilyName = Utils.findRequiredViewAsType(source, R.id.radio_family_name, "field 'radioFamilyName'", CheckBox.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    view7f090387 = view;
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
    WhyStudyActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.textView2 = null;
    target.radioSocial = null;
    target.radioBusiness = null;
    target.radioHobby = null;
    target.radioFamilyName = null;
    target.rootView = null;
    target.radioGroup = null;

    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
