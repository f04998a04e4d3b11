/*
 * Keeps one shared list of launchable apps and forwards favourite storage to MusicAppDBHelper.
 * init must run first, since it supplies the PackageManager and database helper that every other
 * method uses. loadInstalledApps then rebuilds the static installedApps list in place. It tags
 * each app with a one-character sort key taken from the pinyin of its name.
 */
package com.bratetra.voice.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.util.MusicAppDBHelper;
import com.bratetra.voice.util.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    /**
     * This list is static and getInstalledApps returns it directly, so every holder sees each
     * reload, which clears and refills the same list.
     */
    public static List<AppEntity> installedApps = new ArrayList<>();

    private static volatile AppManager instance;

    private Context context;
    private PackageManager packageManager;
    private MusicAppDBHelper dbHelper;

    private AppManager() {}

    /**
     * Uses double-checked locking. The volatile field makes a fully built instance visible to
     * other threads.
     */
    public static AppManager getInstance() {
        if(instance == null) {
            synchronized (AppManager.class) {
                if(instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        packageManager = this.context.getPackageManager();
        dbHelper = MusicAppDBHelper.getInstance(context);
    }

    public void saveApp(AppEntity app) {
        dbHelper.addFavorite(app);
    }

    public void loadInstalledApps() {
        // 获取手机内所有应用
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);
        installedApps.clear();
        for (int i = 0; i < appList.size(); i++) {
            AppEntity appInfo = new AppEntity();
            ResolveInfo info = appList.get(i);
            String appName = info.loadLabel(packageManager).toString().trim();//获取到应用的名称
            Drawable icon = info.activityInfo.loadIcon(packageManager);//获得该应用程序的图标
            // The package name is what gets stored through setClassName, not an activity class
            // name.
            String className = info.activityInfo.applicationInfo.packageName;

            appInfo.setIcon(icon);//把icon存入实体中
            appInfo.setClassName(className);
            appInfo.setAppName(appName);//把应用名称存入实体中
            String pinyin = PinyinUtils.toPinyin(appName);
            // The first pinyin letter, upper-cased, becomes the key: pinyin starting with "w"
            // gives "W", while a digit or symbol falls to "#". An empty pinyin string would make
            // substring throw.
            String py = pinyin.substring(0,1).toUpperCase();
            if (py.matches("[A-Z]")) {
                appInfo.setSummary(py.toUpperCase());
            } else {
                appInfo.setSummary("#");
            }
            installedApps.add(appInfo);
        }
    }

    public void removeApp(AppEntity app) {
        dbHelper.removeFavorite(app);
    }

    public  List<AppEntity> getInstalledApps() {
        return installedApps;
    }

    public List<AppEntity> getSavedApps() {
        return dbHelper.getFavoriteApps();
    }
}
