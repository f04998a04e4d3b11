package com.bratetra.voice.base;

import com.bratetra.voice.service.VoiceHandler;
import com.bratetra.voice.service.VoiceService;

/**
 * Base of the handlers that VoiceService attaches: keeps the service while attached and is keyed
 * by its class name.
 */
public abstract class BaseServiceComponent implements VoiceHandler {

    protected VoiceService service;

    @Override
    public void attach(VoiceService context) {
        service = context;
    }

    @Override
    public void detach() {
        service = null;
    }

    @Override
    public String getKey() {
        return getClass().getName();
    }
}
