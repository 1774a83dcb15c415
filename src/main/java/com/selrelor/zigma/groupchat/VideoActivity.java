/*
 * Full-screen looping player for the video path given in the "path" intent extra. initTitleBar
 * creates the MediaPlayer, sets its source and registers for surface events; once the
 * SurfaceView's surface exists, surfaceCreated attaches it and starts asynchronous preparation,
 * and onPrepared starts playback. Any touch finishes the activity, and onDestroy releases the
 * player.
 */
package com.selrelor.zigma.groupchat;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.selrelor.zigma.R;
import com.selrelor.zigma.activity.BaseActivity;
import com.selrelor.zigma.utils.Logger;

import java.io.IOException;

public class VideoActivity extends BaseActivity implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    private SurfaceView surfaceView;
    /**
     * Assigned in initTitleBar; the onPrepared parameter shadows it, and both are the same player
     * since this activity registers only that one.
     */
    MediaPlayer mediaPlayer;

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
    }

    @Override
    protected void initViews(){

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initTitleBar() {
        this.surfaceView = (SurfaceView) findViewById(R.id.video);
        this.surfaceView.getHolder().addCallback(this);
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(this);
        // With looping on, the single start() in onPrepared plays the clip over and over.
        this.mediaPlayer.setLooping(true);
        try {
            // An IOException from the source closes the screen.
            this.mediaPlayer.setDataSource(getIntent().getStringExtra("path"));
        } catch (IOException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_video;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            this.mediaPlayer.setDisplay(surfaceHolder);
            // prepareAsync returns at once and playback begins in onPrepared; if the player is in
            // a state that does not allow preparing, the IllegalStateException is only logged.
            this.mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            Logger.logInfo("VideoActivity", "IllegalStateException");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback once the screen is no longer visible; surfaceCreated prepares it again
        // when the screen comes back.
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources.
        this.mediaPlayer.release();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        finish();
        // Any touch closes the screen; returning false reports the event as not consumed.
        return false;
    }
}
