/*
 * Binds RechargeCompleteActivity's four view fields and routes clicks on both the back icon and
 * the button to the same onViewClicked. The tapped view is passed along, so the handler can tell
 * the two apart by id. Each lookup fails if the view is missing or of the wrong type. unbind
 * clears the fields and listeners and throws if called twice.
 */
package com.lorvevel.heyni.main.me.recharge;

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

public class RechargeCompleteActivity_ViewBinding implements Unbinder {
    private RechargeCompleteActivity target;

    /**
     * These fields hold the clickable views so unbind can remove their listeners; view2131296921
     * holds the back icon and view2131296525 the button.
     */
    private View view2131296525;
    private View view2131296921;

    @UiThread
    public RechargeCompleteActivity_ViewBinding(RechargeCompleteActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeCompleteActivity_ViewBinding(final RechargeCompleteActivity target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
        target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.completeTitle = Utils.findRequiredViewAsType(source, R.id.complete_title, "field 'completeTitle'", TextView.class);
        target.completeContent = Utils.findRequiredViewAsType(source, R.id.complete_content, "field 'completeContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeCompleteActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBack = null;
        target.button = null;
        target.completeTitle = null;
        target.completeContent = null;

        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
    }
}
