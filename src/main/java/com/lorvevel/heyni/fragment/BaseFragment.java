/*
 * Abstract base for support-library fragments. onCreate caches the host activity as context and
 * the application instance. onCreateView inflates the root view through initView only once per
 * instance, reuses it later, and binds Butter Knife to it. After the activity is created,
 * setListener runs and then initData. The remaining members are keyboard helpers, loading-dialog
 * calls passed on to a BaseActivity host, and Umeng page tracking keyed by the concrete class name
 * in onResume and onPause.
 */
package com.lorvevel.heyni.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.lorvevel.heyni.activity.BaseActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.utils.ToastUtil;

/**
 * Represents a Fragment.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private InputMethodManager inputMethodManager;

    private View mRootView;
    public GApplication gApplication;
    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate; getActivity() already returns the host here because the
        // fragment is attached before onCreate.
        context = getActivity();
        gApplication = GApplication.getInstance();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The keyboard helpers depend on this manager, so closeSoftInput() and showSoftKeyboard()
        // must only run after onCreateView.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the view is recreated, for example on return from the back stack, the cached root
        // is returned and initView is not called again.
        if (null == mRootView) {
            mRootView = initView(inflater, container);
        }
        // Set here for the analytics calls in onResume and onPause; the page name is the concrete
        // subclass's full class name.
        className = getClass().getName();
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are wired before initData, so data loading can rely on them being in place.
        setListener();
        initData();
    }

    protected abstract View initView(LayoutInflater layoutInflater, ViewGroup container);

    protected abstract void setListener();

    protected abstract void initData();

    public void onClick(View v) {
    }

    /**
     * The Handler is created on the calling thread's looper, normally the main thread, and runs
     * the focus request and keyboard show 500 ms later.
     */
    public void showSoftKeyboard(final EditText editText) {
        //弹出键盘需要延时
        new Handler().postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }


    public void hideSoftKeyboard(EditText editText) {
        // Hides only when the given EditText is the current input target; otherwise it does
        // nothing.
        if (inputMethodManager != null && inputMethodManager.isActive(editText)) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
     */
    public void closeSoftInput() {
        //强制隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showToast(String message) {
        ToastUtil.showToast(context, message);
    }

    public void showLoading(int messageResId) {
        // Does nothing when the fragment is detached or the host is not a BaseActivity.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(messageResId);
        }
    }

    public void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public String className;

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same className, so each visible period
        // is reported as one page.
        MobclickAgent.onPageStart(className);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(className);
    }

}
