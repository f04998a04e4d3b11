package com.bratetra.voice.service;

/**
 * A posted notification as VoiceService handles it: the package of the app that posted it.
 */
public interface VoiceEvent {

	String getPackageName();
}
