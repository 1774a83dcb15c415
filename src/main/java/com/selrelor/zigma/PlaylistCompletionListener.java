/*
 * Plays a list of file paths one after another, using the activity's shared playlistIndex. Each
 * completion advances that index and plays the next path. Once the index runs past the end of the
 * list, it replies true.
 */
package com.selrelor.zigma;

import android.media.MediaPlayer;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

class PlaylistCompletionListener implements MediaPlayer.OnCompletionListener {

    final MainActivity activity;

    final List items;

    final MethodChannel.Result result;

    PlaylistCompletionListener(MainActivity activity, List items, MethodChannel.Result result) {
        this.activity = activity;
        this.items = items;
        this.result = result;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The caller sets the starting index on the activity. With three items, finishing index 2
        // moves it to 3; since size 3 is not greater than 3, the result is answered.
        activity.playlistIndex += 1;
        if (items.size() > activity.playlistIndex) {
            String plFilePath = (String) items.get(activity.playlistIndex);
            activity.playFile(plFilePath);
        } else {
            ChannelResults.success(result, true);
        }
    }
}
