/*
 * Connects FilterTeacherActivity to its layout. The constructor looks up six views and stores them
 * in the activity's fields. It then gives five more views a debounced click listener, and every
 * one of those listeners forwards to the activity's single onViewClicked handler. Each clickable
 * view is also kept in a field of its own, so that unbind can detach its listener. unbind clears
 * the activity's fields and those listeners, and it may run only once.
 */
package com.lorvevel.heyni.main.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterTeacherActivity_ViewBinding implements Unbinder {
  private FilterTeacherActivity target;

  /**
   * Holds the back-icon view so unbind can remove its listener. The four view fields below do the
   * same for the reset view, the second-language row, the lessons-type row and the submit button.
   */
  private View view2131296921;

  private View view2131296791;

  private View view2131297376;

  private View view2131297011;

  private View view2131297463;

  @UiThread
  public FilterTeacherActivity_ViewBinding(FilterTeacherActivity target) {
    // Searches the window's decor view, so every id below must exist somewhere in the activity's
    // whole view tree, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterTeacherActivity_ViewBinding(final FilterTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string only names the field in that error message.
    target.sexTagLayout = Utils.findRequiredViewAsType(source, R.id.sex_tag_layout, "field 'sexTagLayout'", TagFlowLayout.class);
    target.mandarinCertTagLayout = Utils.findRequiredViewAsType(source, R.id.mandarin_cert_tag_layout, "field 'mandarinCertTagLayout'", TagFlowLayout.class);
    target.chineseTypeTagLayout = Utils.findRequiredViewAsType(source, R.id.chinese_type_tag_layout, "field 'chineseTypeTagLayout'", TagFlowLayout.class);
    target.secondLanguageValue = Utils.findRequiredViewAsType(source, R.id.second_language_value, "field 'secondLanguageValue'", TextView.class);
    target.lessonsTypeValue = Utils.findRequiredViewAsType(source, R.id.lessons_type_value, "field 'lessonsTypeValue'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    // All five targets share one handler, so onViewClicked must tell them apart by the clicked
    // view; the debouncing listener ignores repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_language_layout, "method 'onViewClicked'");
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lessons_type_layout, "method 'onViewClicked'");
    view2131297011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterTeacherActivity target = this.target;
    // A second unbind call fails here instead of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches every later call.
    this.target = null;

    target.sexTagLayout = null;
    target.mandarinCertTagLayout = null;
    target.chineseTypeTagLayout = null;
    target.secondLanguageValue = null;
    target.lessonsTypeValue = null;
    target.rootView = null;

    // Setting the listener to null drops the anonymous listener that captured the activity, so
    // these views stop referencing it.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297011.setOnClickListener(null);
    view2131297011 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
