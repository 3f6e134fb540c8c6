/*
 * Butter Knife binding for SingleChoiceActivity. The constructor looks up the five views the
 * activity marks with @BindView and assigns them straight into its package-level fields. unbind()
 * clears the stored target first and then nulls each field, so a second unbind() throws
 * IllegalStateException instead of running twice.
 */
package com.lorvevel.heyni.entity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;
import com.lorvevel.heyni.widget.EmptyView;
import com.lorvevel.heyni.widget.GTitleBar;

public class SingleChoiceActivity_ViewBinding implements Unbinder {
    private SingleChoiceActivity target;

    @UiThread
    public SingleChoiceActivity_ViewBinding(SingleChoiceActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleChoiceActivity_ViewBinding(SingleChoiceActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GTitleBar.class);
        target.noteList = Utils.findRequiredViewAsType(source, R.id.note_list, "field 'noteList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleChoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind() hit the "already
        // cleared" check above.
        this.target = null;

        target.titleBar = null;
        target.noteList = null;
        target.swipeLayout = null;
        target.rootView = null;
        target.emptyView = null;
    }
}
