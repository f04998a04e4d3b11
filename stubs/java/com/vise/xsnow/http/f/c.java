/*
 * Runs a GET for its URL and reports to the callback; the parse type comes from the callback's
 * generic superclass, so the callback must be a subclass naming a concrete type, and failures
 * before any HTTP status report code -1.
 */
package com.vise.xsnow.http.f;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.vise.xsnow.http.callback.ACallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for XSnow's GET request (obfuscated name f.c): fetches its URL on a background thread,
 * parses the body with Gson into the callback's type argument, and reports on the main thread.
 */
public class c {
    private final String url;
    private Object tag;

    public c(String url) {
        this.url = url;
    }

    /** Tags the request. */
    public c a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Runs the request; any failure (connection, HTTP status, parsing) goes to onFail. */
    public <T> void a(final ACallback<T> callback) {
        final Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + code + " for " + url);
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    final T data = new Gson().fromJson(body.toString("UTF-8"), type);
                    if (data == null) {
                        throw new Exception("empty body from " + url);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (final Exception e) {
                    final int errCode = code;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(errCode, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }, "vise-http").start();
    }
}
