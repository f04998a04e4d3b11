package com.bratetra.voice.player;

import android.media.MediaPlayer;

import com.bratetra.voice.entity.VoiceEntity;

/**
 * Plays one voice at a time from its URL with a MediaPlayer, keeps the voices' playing flags in
 * step and tells the screen when playback starts and stops.
 */
public class VoicePlayer {

    /** The screen's side: playback has started / has stopped (completed). */
    public interface MusicPresenterCallback {
        void onPlayerStart();

        void onPlayerStop();
    }

    private final MusicPresenterCallback callback;
    private MediaPlayer mediaPlayer;
    private VoiceEntity currentVoice;
    private boolean started;

    public VoicePlayer(MusicPresenterCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops the voice before, marks this one playing and starts loading it; playback starts when
     * it is prepared. A voice that can't be loaded is marked not playing and nothing plays.
     */
    public void play(final VoiceEntity voice) {
        release();
        currentVoice = voice;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                started = true;
                callback.onPlayerStart();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                started = false;
                voice.setPlay(false);
                callback.onPlayerStop();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(voice.getVoiceUrl());
            voice.setPlay(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void pause() {
        if (started) {
            mediaPlayer.pause();
            started = false;
        }
    }

    /** Frees the MediaPlayer; the voice it held is no longer playing. */
    public void release() {
        if (currentVoice != null) {
            currentVoice.setPlay(false);
            currentVoice = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        started = false;
    }
}
