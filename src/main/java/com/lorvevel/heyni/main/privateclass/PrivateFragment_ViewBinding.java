/*
 * Connects the fragment's annotated view fields to views in its inflated layout and attaches click
 * listeners on icon_filter and icon_search that forward to onViewClicked. The constructor needs
 * the inflated layout as source. unbind undoes the work by clearing every field and listener, and
 * it can run only once.
 */
package com.lorvevel.heyni.main.privateclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.EmptyView;

public class PrivateFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private PrivateFragment target;

    /**
     * Kept so that unbind can detach the listener set on the icon_filter view.
     */
    private View view2131296925;
    /**
     * Kept so that unbind can detach the listener set on the icon_search view.
     */
    private View view2131296931;

    @UiThread
    public PrivateFragment_ViewBinding(final PrivateFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the layout lacks the id or the view has another
        // type, so the layout must keep these ids and types.
        target.listTeacher = Utils.findRequiredViewAsType(source, R.id.list_teacher, "field 'listTeacher'", RecyclerView.class);
        target.radioBtnAll = Utils.findRequiredViewAsType(source, R.id.radio_btn_all, "field 'radioBtnAll'", RadioButton.class);
        target.radioBtnFitNew = Utils.findRequiredViewAsType(source, R.id.radio_btn_fit_new, "field 'radioBtnFitNew'", RadioButton.class);
        target.radioBtnCollect = Utils.findRequiredViewAsType(source, R.id.radio_btn_collect, "field 'radioBtnCollect'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        view = Utils.findRequiredView(source, R.id.icon_filter, "method 'onViewClicked'");
        view2131296925 = view;
        // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_search, "method 'onViewClicked'");
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listTeacher = null;
        target.radioBtnAll = null;
        target.radioBtnFitNew = null;
        target.radioBtnCollect = null;
        target.radioGroup = null;
        target.swipeRefreshLayout = null;
        target.emptyView = null;

        // Detaching the listeners drops their reference to the fragment.
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
    }
}
