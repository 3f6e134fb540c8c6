/*
 * Connects ReadyOrderActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it.
 * Clicks on the pay button and the back icon go to onViewClicked through debounced listeners.
 * unbind reverses all of this and can run only once.
 */
package com.lorvevel.heyni.main.teacher.order;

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

public class ReadyOrderActivity_ViewBinding implements Unbinder {
    private ReadyOrderActivity target;

    /**
     * Keeps the two clickable views so unbind can detach their listeners.
     */
    private View view2131296521;
    private View view2131296921;

    @UiThread
    public ReadyOrderActivity_ViewBinding(ReadyOrderActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadyOrderActivity_ViewBinding(final ReadyOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description names the
        // field and handler in that error.
        view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
        target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
        view2131296521 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a fast double tap does not confirm the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
        target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.bookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'bookDate'", TextView.class);
        target.bookTime = Utils.findRequiredViewAsType(source, R.id.book_time, "field 'bookTime'", TextView.class);
        target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
        target.teacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatar'", ImageView.class);
        target.bookTips = Utils.findRequiredViewAsType(source, R.id.book_tips, "field 'bookTips'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
        target.depositBalance = Utils.findRequiredViewAsType(source, R.id.deposit_balance, "field 'depositBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadyOrderActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnPayment = null;
        target.iconBack = null;
        target.bookDate = null;
        target.bookTime = null;
        target.teacherName = null;
        target.teacherAvatar = null;
        target.bookTips = null;
        target.rootView = null;
        target.walletBalance = null;
        target.depositBalance = null;

        // Removing the listeners stops the views from referencing the activity.
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
    }
}
