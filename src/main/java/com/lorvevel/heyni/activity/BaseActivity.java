package com.lorvevel.heyni.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorvevel.heyni.utils.LocalManageUtil;
import com.lorvevel.heyni.utils.ToastUtil;
import com.lorvevel.heyni.widget.LoadingView;

/**
 * Base of the app's screens. onCreate runs initIntent, loadViewLayout (which sets the content
 * view), binds the views, then setListener, initLogic and initRefPush.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private LoadingView loadingView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language chosen in the app overrides the system one.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The intent is read before the layout, so loadViewLayout can use what it holds.
        initIntent();
        loadViewLayout();
        ButterKnife.bind(this);
        setListener();
        initLogic();
        initRefPush();
    }

    public abstract void initIntent();

    protected abstract void loadViewLayout();

    public abstract void setListener();

    public abstract void initLogic();

    public abstract void initRefPush();

    /**
     * Whether the screen may be closed by swiping back.
     */
    public abstract boolean getSwipeBackEnable();

    public void showSnackbar(String msg, View view) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbar(int msgRes, View view) {
        Snackbar.make(view, msgRes, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * A message with a single OK button.
     */
    public void showDefaultDialog(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * A message with OK and Cancel; a null listener just closes the dialog.
     */
    public void showDefaultDialog(String msg, DialogInterface.OnClickListener positive,
            DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .show();
    }

    /**
     * Covers the content with a LoadingView; type is its style (LoadingView.STYLE_*).
     */
    public void showLoading(int type) {
        if (loadingView == null) {
            loadingView = new LoadingView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        loadingView.setStyle(type);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * True when v is an EditText and the touch lies outside it, i.e. the keyboard should close.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            float x = event.getX();
            float y = event.getY();
            return x < location[0] || x > location[0] + v.getWidth()
                    || y < location[1] || y > location[1] + v.getHeight();
        }
        return false;
    }

    /**
     * Hides the soft keyboard shown for v; true if it was hidden.
     */
    public boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
