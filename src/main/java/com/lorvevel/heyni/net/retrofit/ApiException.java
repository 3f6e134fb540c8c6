/*
 * Unchecked exception that carries a message, either given directly or taken from an HttpResult:
 * its msg when the code is non-zero, otherwise an empty string.
 */
package com.lorvevel.heyni.net.retrofit;

import com.lorvevel.heyni.entity.HttpResult;

public class ApiException extends RuntimeException {
    public ApiException(HttpResult httpResult) {
        this(getApiExceptionMessage(httpResult));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(HttpResult httpResult) {
        String message = "";
        if (httpResult.getCode() != 0) {
            message = httpResult.getMsg();
        }
        return message;
    }
}
