// Stand-in for the NetEase IM SDK future returned by service calls (com.netease.nimlib.sdk.AbortableFuture).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
