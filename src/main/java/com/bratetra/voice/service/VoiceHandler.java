/*
 * VoiceService attaches each on create, detaches on destroy, maps by getKey.
 */
package com.bratetra.voice.service;

public interface VoiceHandler {

	void attach(VoiceService context);

	void detach();

	String getKey();
}
