/*
 * Connects TimeZoneActivity's annotated fields to views in its layout and routes clicks on the
 * close icon to onViewClicked. The one-argument constructor looks views up under the window's
 * decor view. unbind clears every field and the click listener so the views are no longer held
 * through the activity.
 */
package com.lorvevel.heyni.main.me.setting.timezone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class TimeZoneActivity_ViewBinding implements Unbinder {
    private TimeZoneActivity target;

    private View view2131296923;

    @UiThread
    public TimeZoneActivity_ViewBinding(TimeZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeZoneActivity_ViewBinding(final TimeZoneActivity target, View source) {
        this.target = target;

        View view;
        target.noteRecycler = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The close icon is kept in view2131296923 so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onViewClicked'");
        target.iconClose = Utils.castView(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
        view2131296923 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeZoneActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noteRecycler = null;
        target.refreshLayout = null;
        target.iconClose = null;
        target.searchEt = null;

        view2131296923.setOnClickListener(null);
        view2131296923 = null;
    }
}
