/*
 * Listens for posted notifications and hands each posting app's package to
 * VoiceService.handleNotificationPosted, first opening accessibility settings whenever
 * AccessibilityHelper reports accessibility off. The static instance is set when the listener
 * connects and cleared on destroy, with a connect or disconnect broadcast sent at each point.
 * Before Lollipop, onCreate calls onListenerConnected itself.
 */
package com.bratetra.voice.service;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.bratetra.voice.util.AccessibilityHelper;

public class VoiceNotificationService extends NotificationListenerService {

	private static VoiceNotificationService instance;

	@Override
	public void onCreate() {
		super.onCreate();

		Log.e("XDD", "VoiceNotificationService       onCreate");
		
		// Before Lollipop the system does not call onListenerConnected itself
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			this.onListenerConnected();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
		this.sendBroadcast(new Intent("com.bratetra.voice.NOTIFY_LISTENER_DISCONNECT"));
	}

	@Override
	public void onListenerConnected() {
		Log.e("XDD", "VoiceNotificationService       onListenerConnected");
		// onListenerConnected exists in the framework only from Lollipop, so older platforms skip
		// the super call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			super.onListenerConnected();
		}
		instance = this;
		this.sendBroadcast(new Intent("com.bratetra.voice.NOTIFY_LISTENER_CONNECT"));
	}

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		Log.e("XDD", "VoiceNotificationService       onNotificationPosted");
		
		super.onNotificationPosted(sbn);
		
		if (!AccessibilityHelper.isAccessibilityEnabled(this)) {
			AccessibilityHelper.openAccessibilitySettings(this);
		}	
		
		// The posting app's package goes on to VoiceService, which plays that app's ringtone.
		final String packageName = sbn.getPackageName();
		// The anonymous VoiceEvent captures the final packageName; VoiceService returns early if
		// it has not been created yet.
		VoiceService.handleNotificationPosted(new VoiceEvent(){
			@Override
			public String getPackageName() {
				return packageName;
			}
		});
		
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			super.onNotificationRemoved(sbn);
		}
	}

}
