/*
 * Connects BookDetailActivity's annotated fields to the views in a given root and routes clicks on
 * six views to onViewClicked. Each required view is looked up once in the constructor. Views that
 * get a click listener are also kept in fields so unbind can detach them. unbind nulls the
 * activity's fields, clears those listeners, and can run only once per instance, because target is
 * cleared as the first step.
 */
package com.lorvevel.heyni.main.me.bookdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks this binding as spent.
   */
  private BookDetailActivity target;

  /**
   * This and the five fields below hold the clickable views only so unbind can remove their
   * listeners, including icon_back and icon_message, which have no activity field.
   */
  private View view2131296439;

  private View view2131296441;

  private View view2131296437;

  private View view2131296440;

  private View view2131296921;

  private View view2131296928;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this string when the id
    // is not in the layout, so a layout change surfaces at binding time.
    view = Utils.findRequiredView(source, R.id.book_detail_left_btn, "field 'bookDetailLeftBtn' and method 'onViewClicked'");
    target.bookDetailLeftBtn = view;
    view2131296439 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detail_right_btn, "field 'bookDetailRightBtn' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is assigned, failing with the
    // given description otherwise.
    target.bookDetailRightBtn = Utils.castView(view, R.id.book_detail_right_btn, "field 'bookDetailRightBtn'", Button.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookLearnTime = Utils.findRequiredViewAsType(source, R.id.book_learn_time, "field 'bookLearnTime'", TextView.class);
    target.bookTime = Utils.findRequiredViewAsType(source, R.id.book_time, "field 'bookTime'", TextView.class);
    target.bookTips = Utils.findRequiredViewAsType(source, R.id.book_tips, "field 'bookTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_add_calendar, "field 'bookAddCalendar' and method 'onViewClicked'");
    target.bookAddCalendar = Utils.castView(view, R.id.book_add_calendar, "field 'bookAddCalendar'", Button.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'tipsContent'", TextView.class);
    target.bookTeacherName = Utils.findRequiredViewAsType(source, R.id.book_teacher_name, "field 'bookTeacherName'", TextView.class);
    target.bookTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.book_teacher_avatar, "field 'bookTeacherAvatar'", ImageView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomView'");
    view = Utils.findRequiredView(source, R.id.book_detail_pay_btn, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.book_detail_pay_btn, "field 'btnPay'", Button.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'title'", TextView.class);
    // icon_back and icon_message are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_message, "method 'onViewClicked'");
    view2131296928 = view;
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
    BookDetailActivity target = this.target;
    // A second unbind throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookDetailLeftBtn = null;
    target.bookDetailRightBtn = null;
    target.bookLearnTime = null;
    target.bookTime = null;
    target.bookTips = null;
    target.bookAddCalendar = null;
    target.tipsContent = null;
    target.bookTeacherName = null;
    target.bookTeacherAvatar = null;
    target.bottomView = null;
    target.btnPay = null;
    target.bottomLinear = null;
    target.rootView = null;
    target.title = null;

    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
  }
}
