package com.vise.xsnow.http.callback;

/**
 * Stand-in for XSnow's request callback: the type argument is the type the response body is
 * parsed into. Both methods run on the main thread.
 */
public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
