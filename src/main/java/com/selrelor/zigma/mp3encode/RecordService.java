/*
 * Runs recording commands in an Android Service. Static helpers send start, stop, pause and resume
 * intents, onStartCommand decodes the action, and each branch forwards to the Mp3Recorder
 * singleton. Settings live in one static RecordSettings shared by every caller. Listener
 * registration and state queries go straight to the singleton, so they work whether or not the
 * service is running. Stop also ends the service itself.
 */
package com.selrelor.zigma.mp3encode;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.selrelor.zigma.mp3encode.listener.DataListener;
import com.selrelor.zigma.mp3encode.listener.ErrorListener;
import com.selrelor.zigma.mp3encode.listener.FrameListener;
import com.selrelor.zigma.mp3encode.listener.ProgressListener;
import com.selrelor.zigma.mp3encode.listener.StateListener;
import com.selrelor.zigma.mp3encode.util.ErrorLogger;
import com.selrelor.zigma.mp3encode.util.FileUtils;

import java.util.Locale;

/**
 * 录音的服务
 */
public class RecordService extends Service {
    private static final String TAG = "RecordService";

    private static final String KEY_ACTION_TYPE = "action_type";

    private static final int ACTION_NONE = 0;
    private static final int ACTION_START = 1;
    private static final int ACTION_STOP = 2;
    private static final int ACTION_RESUME = 3;
    private static final int ACTION_PAUSE = 4;

    private static final String KEY_PATH = "path";

    /**
     * This object is static and shared. setOutputDir and setFileName change it in place, while
     * setRecordSettings and setRecordSettingsIfIdle swap in a new one, after which older
     * references from getRecordSettings no longer affect recording.
     */
    private static RecordSettings recordSettings = new RecordSettings();

    public static void startRecording(Context context) {
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_START);
        // The output path is built now, in the caller, from the current settings, so later changes
        // to the directory or file name do not affect this start. It is null if the directory
        // could not be made.
        intent.putExtra(KEY_PATH, buildOutputPath());
        context.startService(intent);
    }

    public static void stopRecording(Context context) {
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_STOP);
        context.startService(intent);
    }

    public static void pauseRecording(Context context) {
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_PAUSE);
        context.startService(intent);
    }

    public static void resumeRecording(Context context) {
        Intent intent = new Intent(context, RecordService.class);
        intent.putExtra(KEY_ACTION_TYPE, ACTION_RESUME);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart a killed service and call this with a null
        // intent. That case, and an intent without an action, goes to the default handling.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        Bundle data = intent.getExtras();
        if (data == null || !data.containsKey(KEY_ACTION_TYPE)) {
            return super.onStartCommand(intent, flags, startId);
        }

        // ACTION_NONE is the fallback if the extra is not an int. It and any unknown value match
        // no case and are ignored.
        int action = data.getInt(KEY_ACTION_TYPE, ACTION_NONE);
        switch (action) {
            case ACTION_START:
                String path = data.getString(KEY_PATH);
                doStart(path);
                break;
            case ACTION_STOP:
                doStop();
                break;
            case ACTION_PAUSE:
                doPause();
                break;
            case ACTION_RESUME:
                doResume();
                break;
        }
        // Every decoded command returns START_STICKY, so the system recreates the service after it
        // is killed.
        return Service.START_STICKY;
    }

    private void doStart(String path) {
        ErrorLogger.debug(TAG, "doStartRecording path: %s", path);
        Mp3Recorder.getInstance().start(path, recordSettings);
    }

    private void doStop() {
        ErrorLogger.debug(TAG, "doStopRecording");
        Mp3Recorder.getInstance().stop();
        // Only stop ends the service, while pause and resume leave it running.
        stopSelf();
    }

    private void doPause() {
        ErrorLogger.debug(TAG, "doPauseRecording");
        Mp3Recorder.getInstance().pause();
    }

    private void doResume() {
        ErrorLogger.debug(TAG, "doResumeRecording");
        Mp3Recorder.getInstance().resume();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * 获取录音设置实例
     *
     * @return RecordSettings
     */
    public static RecordSettings getRecordSettings() {
        return recordSettings;
    }


    /**
     * 设置声音格式
     *
     * @param format 声音格式
     */
    public static boolean setFormatIfIdle(AudioConstants.AudioFormat format) {
        // The format changes only while the recorder is IDLE. Otherwise the setting is left as is,
        // and false tells the caller.
        if (getState() == Mp3Recorder.RecorderState.IDLE) {
            recordSettings.setFormat(format);
            return true;
        }
        return false;
    }

    /**
     * 获取录音机的状态
     *
     * @return Mp3Recorder.RecorderState
     */
    public static Mp3Recorder.RecorderState getState() {
        return Mp3Recorder.getInstance().getState();
    }

    private static String buildOutputPath() {
        String dirPath = recordSettings.getOutputDir();
        boolean isDir = FileUtils.ensureDirectory(dirPath);
        if (!isDir) {
            ErrorLogger.error(TAG, "文件夹创建失败：%s", dirPath);
            return null;
        }
        String fileName = recordSettings.getFileName();
        // Directory and file name are joined with no separator, so the directory must end with
        // one: "/rec/" and "a.mp3" give "/rec/a.mp3", but "/rec" gives "/reca.mp3".
        return String.format(Locale.getDefault(),"%s%s", dirPath, fileName);
    }

    /**
     * This replaces the settings whatever the recorder state, unlike setRecordSettingsIfIdle.
     */
    public static void setRecordSettings(RecordSettings settings) {
        recordSettings = settings;
    }

    /**
     * Returns the same object as getRecordSettings.
     */
    public static RecordSettings getRecordSettingsInstance() {
        return recordSettings;
    }

    public static boolean setRecordSettingsIfIdle(RecordSettings settings) {
        if (getState() == Mp3Recorder.RecorderState.IDLE) {
            recordSettings = settings;
            return true;
        }
        return false;
    }

    public static void setOutputDir(String outputDir) {
        recordSettings.setOutputDir(outputDir);
    }

    public static void setFileName(String fileName) {
        recordSettings.setFileName(fileName);
    }


    /**
     * 设置状态监听器
     *
     * @param stateListener 监听器
     */
    public static void addStateListener(StateListener stateListener) {
        Mp3Recorder.getInstance().addStateListener(stateListener);
    }

    /**
     * 设置数据监听器
     *
     * @param dataListener 监听器
     */
    public static void addDataListener(DataListener dataListener) {
        Mp3Recorder.getInstance().addDataListener(dataListener);
    }

    /**
     * 设置错误监听器
     *
     * @param errorListener 监听器
     */
    public static void addErrorListener(ErrorListener errorListener) {
        Mp3Recorder.getInstance().addErrorListener(errorListener);
    }

    /**
     * 设置进度监听器
     *
     * @param progressListener 监听器
     */
    public static void addProgressListener(ProgressListener progressListener) {
        Mp3Recorder.getInstance().addProgressListener(progressListener);
    }

    /**
     * 设置帧录制回调
     *
     * @param frameListener 帧录制回调
     */
    public static void addFrameListener(FrameListener frameListener) {
        Mp3Recorder.getInstance().addFrameListener(frameListener);
    }

}
