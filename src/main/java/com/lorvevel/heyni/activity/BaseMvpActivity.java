package com.lorvevel.heyni.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;
import com.lorvevel.heyni.mvp.view.BaseView;

/**
 * BaseActivity with a presenter. The presenter is made by initPresenter and attached to this view
 * before any hook runs, and detached in onDestroy.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = initPresenter();
        presenter.attach((V) this);
        presenter.setContext(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initIntent() {
    }

    public abstract P initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }
}
