/*
 * Holds the attached view only through a weak reference, plus a Context that subclasses read after
 * setContext. attach must run before getView. isViewAttached covers both a missing reference and a
 * collected view, and dettach clears the reference.
 */
package com.lorvevel.heyni.mvp.presenter;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T> {
    protected Reference<T> mViewRef;
    public Context context;
    public void attach(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    protected T getView() {
        return mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void dettach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

}
