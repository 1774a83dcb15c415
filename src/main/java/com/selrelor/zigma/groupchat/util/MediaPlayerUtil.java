/*
 * Wraps one shared MediaPlayer for playing audio files, created eagerly in a static initializer.
 * setPlaybackListener installs a completion listener that reports stops. playFile first notifies
 * that listener, then resets, loads, prepares and starts the player synchronously. Any earlier
 * playback is therefore reported as stopped before the new one begins.
 */
package com.selrelor.zigma.groupchat.util;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.selrelor.zigma.TApplication;

import java.io.FileInputStream;
import java.io.IOException;


public class MediaPlayerUtil {
    private static final String TAG = "MediaUtil";
    private MediaPlayer player;

    private static MediaPlayerUtil instance;


    private PlaybackListener playbackListener;

    public static MediaPlayerUtil getInstance() {
        return instance;
    }


    private MediaPlayerUtil() {
        player = new MediaPlayer();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void stop() {
        // The isPlaying check keeps stop from being called on a player that is not playing.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    static {
        instance = new MediaPlayerUtil();
    }

    public interface PlaybackListener {
        void onStop();
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        if (player != null) {
            player.setOnCompletionListener(new MediaCompletionListener(this,playbackListener)  );
        }
        this.playbackListener = playbackListener;
    }

    public void playFile(FileInputStream fileInputStream) {

        try {
            if (playbackListener != null) playbackListener.onStop();
            // reset returns the player to its idle state, and setDataSource needs that state once
            // the player has been used before.
            player.reset();
            player.setDataSource(fileInputStream.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "play error:" + e);
        }
    }

    public long loadDuration(String localPath) {
        // A player of its own reads the duration, in milliseconds, and is released; the shared
        // player is left as it is. 0 when the file cannot be opened.
        MediaPlayer durationPlayer = MediaPlayer.create(TApplication.getAppContext(), Uri.parse(localPath));
        if (durationPlayer == null) {
            return 0;
        }
        long duration = durationPlayer.getDuration();
        durationPlayer.release();
        return duration;
    }

}
