/*
 * Application entry point that runs once per process. It initialises the xUtils framework, points
 * ViseHttp at the server URL from string resources, and then configures upgrade checks and crash
 * reporting through Bugly.
 */
package com.bratetra.voice.app;

import android.app.Application;
import android.os.Environment;

import com.bratetra.voice.R;
import com.bratetra.voice.activity.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.vise.xsnow.http.ViseHttp;

import org.xutils.x;

public class VoiceApp extends Application {

    /**
     * The Beta settings are all assigned before Bugly.init, so they are already in place when the
     * SDK starts. The upgrade dialog is allowed only on MainActivity.
     */
    private void initUpgradeAndCrashSdk() {
        // 设置检查升级更新的延迟时间，应用首次启动生效
        Beta.initDelay = 5 * 1000;
        // 设置在当前应用状态下是否检查升级
        Beta.autoCheckUpgrade = true;
        // 开启WIFI下载
        Beta.autoDownloadOnWifi = true;
        // 在升级通知栏中显示升级进度
        Beta.enableNotification = true;
        // 设置通知栏图标
        Beta.smallIconId = R.mipmap.ic_launcher;
        // 下载存储目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 添加可显示弹窗的Activity
        Beta.canShowUpgradeActs.add(MainActivity.class);

        //启动bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        ViseHttp.setBaseUrl(getString(R.string.voice_server_url));
        initUpgradeAndCrashSdk();
    }
}
