package com.vise.xsnow.http;

import com.vise.xsnow.http.f.c;

/**
 * Stand-in for the ViseHttp client of the XSnow library (com.vise.xsnow, not served by any
 * registry): holds the server's base URL and starts GET requests for paths below it.
 */
public class ViseHttp {
    private static String baseUrl = "";

    /** Sets the URL that request paths are appended to, e.g. "http://127.0.0.1:8808/". */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Starts a GET request for the base URL plus path. */
    public static c a(String path) {
        return new c(baseUrl + path);
    }
}
