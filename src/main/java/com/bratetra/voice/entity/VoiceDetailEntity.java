package com.bratetra.voice.entity;

import java.util.List;

/**
 * The server's answer for one voice list (<id>.json, search_voice.json): {"voice": [...]}.
 */
public class VoiceDetailEntity {
    private List<VoiceEntity> voice;

    public List<VoiceEntity> getVoice() {
        return voice;
    }
}
