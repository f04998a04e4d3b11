/*
 * Sets up the shared web-page screen for subclasses. onCreate sets the status bar and registers
 * the activity with EventBusManager, then calls initView, initAgentWeb, config and agentWeb in
 * that order. initAgentWeb fills the builder from protected hooks, which return null or defaults
 * unless a subclass overrides them. The resulting agentWeb object is then called from onPause,
 * onResume, onDestroy and onKeyDown. onDestroy also unregisters from EventBusManager, matching the
 * registration in onCreate.
 */
package com.bratetra.voice.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.ac;
import com.just.agentweb.ap;
import com.just.agentweb.aq;
import com.just.agentweb.ar;
import com.just.agentweb.av;
import com.just.agentweb.bf;
import com.just.agentweb.c;
import com.just.agentweb.g;
import com.just.agentweb.h;
import com.just.agentweb.p;
import com.just.agentweb.x;
import com.bratetra.voice.R;
import com.bratetra.voice.manager.EventBusManager;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseAgentWebActivity extends AppCompatActivity {

    /**
     * Null until initAgentWeb runs in onCreate. The lifecycle and key methods check for null
     * before using it.
     */
    protected c agentWeb;
    private LayoutConfig layoutConfig;

    public abstract void initView();

    public abstract void config();

    public abstract void agentWeb();

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    @Nullable
    protected String getUrl() {
        return null;
    }

    @Nullable
    protected bf getDownloadListener() {
        return null;
    }

    @Nullable
    public x getPermissionInterceptor() {
        return g.a();
    }

    @ColorInt
    protected int getIndicatorColor() {
        return -1;
    }

    @Nullable
    protected av getWebLayout() {
        return null;
    }

    @Nullable
    protected WebView getWebView() {
        return null;
    }

    protected int getIndicatorHeight() {
        return -1;
    }

    @Nullable
    protected ac getWebViewSettings() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarCompat.a(this);
        EventBusManager.getInstance().register(this);
        // Order matters here. initView must create the view returned by getAgentWebParent before
        // initAgentWeb uses it, and config and agentWeb run only after the agentWeb field is
        // assigned.
        initView();
        initAgentWeb();
        config();
        agentWeb();
    }

    /**
     * Each builder call receives the result of one hook. The two error layout ids come from
     * getErrorLayoutConfig, and the last call receives getUrl.
     */
    protected void initAgentWeb() {
        LayoutConfig errorLayoutConfig = getErrorLayoutConfig();
        agentWeb = c.a(this)
                .a(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .a(getIndicatorColor(), getIndicatorHeight())
                .a(getWebLayout())
                .a(getDownloadListener())
                .a(getWebView())
                .a(getWebChromeClientHook())
                .a(getWebViewSettings())
                .a(getAgentWebUIController())
                .b()
                .a(getJsInterfaceHolder())
                .a(createWebChromeClient())
                .a(createWebViewClient())
                .a(getPermissionInterceptor())
                .a(errorLayoutConfig.errorPageLayoutId, errorLayoutConfig.layoutId)
                .a(c.f.STRICT_CHECK)
                .a()
                .a()
                .a(getUrl());//传入要加载的url
    }

    @NonNull
    protected LayoutConfig getErrorLayoutConfig() {
        if (layoutConfig == null) {
            layoutConfig = new LayoutConfig();
        }
        return layoutConfig;
    }

    /**
     * Holds the two ids passed to the builder. layoutId is never assigned in this class, so it
     * stays 0.
     */
    protected static class LayoutConfig{

        private int errorPageLayoutId = R.layout.agentweb_error_page;
        private int layoutId;

    }

    protected void onTitleReceived(WebView view, String title) {
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.b().c();
        }
        EventBusManager.getInstance().unregister(this);
        System.gc();
        System.runFinalization();
        super.onDestroy();
    }

    /**
     * Requires agentWeb to be built, because it is used here without a null check. If the web
     * view's history allows going back, this calls agentWeb.d(); otherwise it finishes the
     * activity.
     */
    protected void goBackOrFinish() {
        if (agentWeb.e().b().canGoBack()) {
            agentWeb.d();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result means agentWeb handled the key, so the activity's default key handling is
        // skipped.
        if (agentWeb != null && agentWeb.a(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.b().b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.b().a();
        }
        super.onResume();
    }

    @Nullable
    protected ar getWebChromeClientHook() {
        return null;
    }

    @Nullable
    public h getAgentWebUIController() {
        return null;
    }

    @Nullable
    public p.b getJsInterfaceHolder() {
        return null;
    }

    private ap webChromeClient;
    private aq webViewClient;

    /**
     * Stores the created client in webChromeClient and forwards each received page title to
     * onTitleReceived, which does nothing unless overridden.
     */
    @NonNull
    protected ap createWebChromeClient() {
        return webChromeClient = new ap() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onTitleReceived(view, title);
            }
        };
    }

    @NonNull
    protected aq createWebViewClient() {
        // Follows the same store-and-return pattern with an empty subclass, and a subclass may
        // override it to supply its own client.
        return webViewClient = new aq() {};
    }
}
