/*
 * Connects RechargeActivity's annotated view fields to the views in its layout and wires the
 * recharge button to onViewClicked. The two-argument constructor looks up each view under source
 * and fails if one is absent or of another type. The one-argument form uses the window's decor
 * view, so the content view must already be set. unbind reverses the wiring and clears the fields.
 */
package com.lorvevel.heyni.main.me.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.GTitleBar;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Kept so unbind can remove the click listener it set on the recharge button.
     */
    private View view2131297294;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rechargeTotal = Utils.findRequiredViewAsType(source, R.id.recharge_total, "field 'rechargeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
        target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
        view2131297294 = view;
        // Repeat taps close together are filtered by the debouncing listener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.rechargeTotal = null;
        target.rechargeBtn = null;
        target.rootView = null;

        view2131297294.setOnClickListener(null);
        view2131297294 = null;
    }
}
