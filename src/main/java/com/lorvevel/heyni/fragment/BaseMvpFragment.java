package com.lorvevel.heyni.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorvevel.heyni.mvp.presenter.BasePresenter;
import com.lorvevel.heyni.mvp.view.BaseView;

/**
 * BaseFragment with a presenter. The presenter is made by initPresenter and attached in onCreate,
 * before setListener and initData run, and detached in onDestroy.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        presenter.attach((V) this);
        presenter.setContext(context);
    }

    public abstract P initPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }
}
