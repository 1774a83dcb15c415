/*
 * Passes a MediaPlayer completion to the PlaybackListener given at construction, so playback that
 * ends by itself is reported as a stop.
 */
package com.selrelor.zigma.groupchat.util;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaPlayerUtil mediaUtil ;
    final MediaPlayerUtil.PlaybackListener stopListener ;

    MediaCompletionListener(MediaPlayerUtil mediaUtil,
            MediaPlayerUtil.PlaybackListener stopListener) {
        this.mediaUtil = mediaUtil ;
        this.stopListener = stopListener ;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopListener.onStop();
    }
}
