package com.bratetra.voice.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.bratetra.voice.R;
import com.bratetra.voice.entity.AppEntity;
import com.bratetra.voice.entity.VoiceEntity;
import com.bratetra.voice.helper.AppManager;
import com.bratetra.voice.player.VoicePlayer;
import com.bratetra.voice.util.MusicAppDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Accessibility service that logs each event type, owns the voice handlers and plays, once, the
 * ringtone of an app that posts a notification: its favourite song, else the voice last given to
 * it from the library or local music.
 */
public class VoiceService extends AccessibilityService implements VoicePlayer.MusicPresenterCallback {

	private static VoiceService instance;
	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		int type = event.getEventType();
		String typeName = "";
		
		Log.e("XDD", "==============Start====================");

		// A window state change logs "TYPE_WINDOW_STATE_CHANGED:32". Any other type leaves the
		// name empty and logs ":" plus the number.
		if(type == AccessibilityEvent.TYPE_VIEW_CLICKED)
		{
		   typeName = "TYPE_VIEW_CLICKED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED)
		{
		   typeName = "TYPE_VIEW_LONG_CLICKED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_SELECTED)
		{
		   typeName = "TYPE_VIEW_SELECTED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_FOCUSED)
		{
		   typeName = "TYPE_VIEW_FOCUSED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
		{
		   typeName = "TYPE_VIEW_TEXT_CHANGED";
		}else if(type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
		{
		   typeName = "TYPE_WINDOW_STATE_CHANGED";
		}else if(type == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED)
		{
		   typeName = "TYPE_NOTIFICATION_STATE_CHANGED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
		{
		   typeName = "TYPE_VIEW_HOVER_ENTER";
		}else if(type == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT)
		{
		   typeName = "TYPE_VIEW_HOVER_EXIT";
		}else if(type == AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_START)
		{
		   typeName = "TYPE_TOUCH_EXPLORATION_GESTURE_START";
		}else if(type == AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_END)
		{
		   typeName = "TYPE_TOUCH_EXPLORATION_GESTURE_END";
		}else if(type == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
		{
		   typeName = "TYPE_WINDOW_CONTENT_CHANGED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_SCROLLED)
		{
		   typeName = "TYPE_VIEW_SCROLLED";
		}else if(type == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED)
		{
		   typeName = "TYPE_VIEW_TEXT_SELECTION_CHANGED";
		}else if(type == AccessibilityEvent.TYPE_ANNOUNCEMENT)
		{
			typeName = "TYPE_ANNOUNCEMENT";
		}
		Log.e("XDD",typeName + ":" +String.valueOf(type));
		
		Log.e("XDD", "=============END=====================");
	}
	
	private List<VoiceHandler> handlers;
	private HashMap<String, VoiceHandler> handlerMap;

	/**
	 * Each class needs a public no-argument constructor. One that fails to build or is not a
	 * VoiceHandler is skipped.
	 */
	private static final Class[] handlerClasses = new Class[] { DefaultVoiceHandler.class };

	@Override
	public void onCreate() {
		super.onCreate();

		Log.e("XDD", "VoiceService       onCreate");
		
		handlers = new ArrayList<VoiceHandler>();
		handlerMap = new HashMap<String, VoiceHandler>();
		
		// The next line reads the static instance. onServiceConnected, which the system calls
		// once it binds the service, sets it again and announces the connection.
		instance = this;
		
		appContext = instance.getApplicationContext();
		this.dbHelper = MusicAppDBHelper.getInstance(appContext);
		// Started by the system in a new process, no screen has loaded the apps the favourites
		// match.
		if (AppManager.getInstance().getInstalledApps().isEmpty()) {
			AppManager.getInstance().init(appContext);
			AppManager.getInstance().loadInstalledApps();
		}
		voicePlayer = new VoicePlayer(this);
		
		for (Class< ? > handlerClass : handlerClasses) {
			try {
				Object obj = handlerClass.newInstance();
				if (obj instanceof VoiceHandler) {
					VoiceHandler handler = (VoiceHandler) obj;
					handler.attach(this);
					handlers.add(handler);
					// A second handler with the same key replaces the first in handlerMap but
					// stays in handlers.
					handlerMap.put(handler.getKey(), handler);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Both fields are null before onCreate finishes and after an earlier onDestroy.
		if (handlerMap != null) {
			handlerMap.clear();
		}
		if (handlers != null && !handlers.isEmpty()) {
			for (VoiceHandler handler : handlers) {
				handler.detach();
			}
			handlers.clear();
		}
		handlers = null;
		handlerMap = null;

		instance = null;

		this.sendBroadcast(new Intent("com.bratetra.voice.ACCESSBILITY_DISCONNECT"));
	}
	
	/**
	 * True only while this service is live, has service info, and its id is among the enabled
	 * generic-feedback services.
	 */
	public static boolean isAccessibilityServiceEnabled(){
        if(instance == null) return  false;
        AccessibilityManager am = (AccessibilityManager) instance.getSystemService(Context.ACCESSIBILITY_SERVICE);

        AccessibilityServiceInfo serviceInfo = instance.getServiceInfo();
        if(serviceInfo == null) return  false;
        List<AccessibilityServiceInfo> enabledServices =
        am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo enabledService : enabledServices) {
           if (enabledService.getId().equals(serviceInfo.getId())){
                return true;
           }
        }
        return false;
    }
	
	/**
	 * Plays once the song file saved for the favourite app whose class name is the event's
	 * package, read when the notification comes; without one, the URL of the package's last row in
	 * the voice library's app table. A notification from any other app plays nothing.
	 */
	public static void handleNotificationPosted(VoiceEvent event) {
		Log.e("XDD", "VoiceService       handeNotificationPosted");
		if (instance == null || voicePlayer == null) return;
		String url = null;
		for (AppEntity app : com.bratetra.voice.util.db.MusicAppDBHelper.getInstance(instance).getAllApps()) {
			if (event.getPackageName().equals(app.getPackageName())) {
				url = app.getPlayUrl();
			}
		}
		for (AppEntity app : instance.dbHelper.getFavoriteApps()) {
			if (app.getClassName().equals(event.getPackageName())) {
				url = app.getPlayUrl();
				break;
			}
		}
		if (url != null) {
			VoiceEntity voice = new VoiceEntity();
			voice.setVoiceUrl(url);
			voicePlayer.play(voice);
		}
	}

	@Override
	public void onPlayerStart() {
	}

	@Override
	public void onPlayerStop() {
	}

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();

		Log.e("XDD", "VoiceService       onServiceConnected");
		
		// seccessbility = 辅助功能
		instance = this;
		this.sendBroadcast(new Intent("com.bratetra.voice.ACCESSBILITY_CONNECT"));
		Toast.makeText(this, R.string.app_voice_service_connect_hint, Toast.LENGTH_SHORT).show();

	}
	
	@Override
	public void onInterrupt() {
		Toast.makeText(this, R.string.app_voice_service_disconnect_hint, Toast.LENGTH_SHORT).show();
	}
	
	private Context appContext;

	/**
	 * voicePlayer is static, so each onCreate replaces it for the whole class.
	 */
	private static VoicePlayer voicePlayer;
	private MusicAppDBHelper dbHelper;
	
}
