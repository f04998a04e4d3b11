/*
 * Handler whose attach defers to BaseServiceComponent and whose detach does nothing; VoiceService
 * creates it reflectively.
 */
package com.bratetra.voice.service;

import com.bratetra.voice.base.BaseServiceComponent;

public class DefaultVoiceHandler extends BaseServiceComponent {

	
	public DefaultVoiceHandler() {
		super();
	}

	@Override
	public void attach(VoiceService context) {
		super.attach(context);		
	}

	@Override
	public void detach() {
		
	}
}
