/*
 * Receives a server HttpResult from an RxJava stream, closes the loading dialog and the
 * subscription, and routes code 0 to onSuccess and any other code to onFailure. onError turns
 * transport errors into a code and message that also go to onFailure. onFailure decides whether to
 * toast, and disposeErrorCode shows the toast only on the main thread and only with a context.
 * Subclasses implement onSuccess and may override onFailure.
 */
package com.lorvevel.heyni.net.api;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.entity.HttpResult;
import com.lorvevel.heyni.net.retrofit.ApiException;
import com.lorvevel.heyni.utils.MyToast;
import com.lorvevel.heyni.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

//接口请求的统一回调：处理加载框、结果分发和错误提示
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    public final static String Thread_Main = "main";
    private final String TAG = BaseObserver.class.getSimpleName();
    /**
     * errorCode and errorMsg live on the instance. A throwable that matches no branch in onError
     * keeps their current values, which start at 0 and the unknown-error text.
     */
    private int errorCode;
    private String errorMsg = "未知的错误！";
    private static Gson gson = new Gson();
    private Context mContext;
    private final int RESPONSE_CODE_OK = 0;
    private final int RESPONSE_FATAL_ERROR = -1;
    private LoadingDialog dialog;

    /**
     * Only an Activity context gets a loading dialog; a failure while showing it is swallowed so
     * construction still completes.
     */
    public BaseObserver(Context context) {
        this.mContext = context;
        if (mContext instanceof Activity) {
            if (dialog == null) dialog = new LoadingDialog(mContext);
            if (dialog.isShowing()) dialog.dismiss();
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds no dialog, whatever isDialog holds.
     */
    public BaseObserver(Context context, boolean isDialog) {
        this.mContext = context;
    }


    private Disposable disposable;

    /**
     * 订阅开始时调用
     */
    @Override
    public final void onSubscribe(Disposable d) {
        // Kept so that onNext can dispose after the first result; onNext relies on this having run
        // first.
        disposable = d;
    }


    @Override
    public final void onNext(HttpResult<T> tHttpResult) {

        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception e) {
        }
        //请求完成就取消订阅
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        // Example: code 0 calls onSuccess with the data, while code 1 calls onFailure(1, server
        // msg), which toasts because only -1 is muted.
        if (tHttpResult.getCode() == RESPONSE_CODE_OK) {
            onSuccess(tHttpResult.getData());
        } else {
            onFailure(tHttpResult.getCode(), tHttpResult.getMsg());
        }

    }


    /**
     * 完成
     * 对Complete事件作出响应
     */
    @Override
    public final void onComplete() {
    }

    /**
     * 对Error事件作出响应
     * 在接口上发生错误 可能是网络原因 或是接口本身抛错
     *
     * @param e
     */
    @Override
    public final void onError(Throwable e) {
        Log.e("asker", "解析错误" + e.getLocalizedMessage());
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        // ApiException is tested before RuntimeException and keeps the current errorCode, 0 unless
        // set earlier, so its message is toasted.
        if (e instanceof ApiException) {
            errorMsg = ((ApiException) e).getLocalizedMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "服务器响应超时";
        } else if (e instanceof ConnectException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "网络连接异常，请检查网络";
        } else if (e instanceof RuntimeException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "运行时错误";
        } else if (e instanceof UnknownHostException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "无法解析主机，请检查网络连接";
        } else if (e instanceof UnknownServiceException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "未知的服务器错误";
        } else if (e instanceof IOException) {
            errorCode = RESPONSE_FATAL_ERROR;
            errorMsg = "没有网络，请检查网络连接";
        }
        onFailure(errorCode, errorMsg);
    }


    @CallSuper
    public void onFailure(int code, String msg) {
        // Code -1, used by every branch above except ApiException, shows no toast while a context
        // exists. Other codes, including server codes from onNext, reach disposeErrorCode. Overrides
        // must call super.
        if (code != RESPONSE_FATAL_ERROR || mContext == null)
            disposeErrorCode(msg, code);
    }

    /**
     * 在主线程弹出错误提示
     *
     * @param code
     * @param msg
     */
    private final void disposeErrorCode(String msg, int code) {
        if (mContext == null) return;

        // Only a thread named main, as the Android UI thread is, shows the toast; from any other
        // thread the message is dropped.
        if (Thread.currentThread().getName().equals(Thread_Main)) {
            MyToast.makeTextAnim(mContext, msg, Toast.LENGTH_SHORT, R.style.Lite_Animation_Toast)
                    .show();
        }
    }


    /**
     * 外部使用
     *
     * @param t
     */
    public abstract void onSuccess(T t);

}
