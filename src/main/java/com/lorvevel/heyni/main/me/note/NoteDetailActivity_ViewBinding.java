/*
 * Binds NoteDetailActivity's fields to its layout views and routes taps on the close view to
 * onViewClicked, undoing both on unbind.
 */
package com.lorvevel.heyni.main.me.note;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevel.heyni.R;

public class NoteDetailActivity_ViewBinding implements Unbinder {
    private NoteDetailActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the target's fields have
     * been cleared.
     */
    private View closeView;

    @UiThread
    public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
        this.target = target;

        View view;
        // Looked up untyped first so the same view can serve both the typed field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // it after the current one, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", TextView.class);
        target.profileContent = Utils.findRequiredViewAsType(source, R.id.profile_content, "field 'profileContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoteDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.profile = null;
        target.profileContent = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener that captured it.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
