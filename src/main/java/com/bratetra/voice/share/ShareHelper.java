package com.bratetra.voice.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages to WeChat through the WeChat SDK: scene 0 a chat, scene 1 the moments.
 */
public class ShareHelper {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static ShareHelper instance;

    private IWXAPI api;

    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Creates the WeChat API and registers the app with WeChat.
     */
    public void init(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
    }

    public boolean isWeChatInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * Sends a web page message to WeChat; scene is SendMessageToWX.Req.WXSceneSession or
     * WXSceneTimeline.
     */
    public void share(String url, String description, Bitmap thumb, String title, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
