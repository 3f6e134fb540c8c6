/*
 * Callback contract for a request, with handlers for a result value, an error and completion.
 */
package com.lorvevel.heyni.net.retrofit;

/**
 * 网络请求回调
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
