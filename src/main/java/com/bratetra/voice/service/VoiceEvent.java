package com.bratetra.voice.service;

/**
 * Empty marker type; handleNotificationPosted reads nothing from it.
 */
public interface VoiceEvent {
}
