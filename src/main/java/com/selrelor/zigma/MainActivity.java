/*
 * Hosts the Flutter UI and bridges it to native features. onCreate registers plugins and opens the
 * "flutter_2_platform" method channel, answered by a MethodCallHandler, and the
 * "platform_2_flutter" event channel, fed by an EventStreamHandler; both are given this activity.
 * QR scanning, image pick or capture followed by cropping, location and Wi-Fi permission flows,
 * uploads through S3Uploader, voice-package folders and playlist playback start here. A flow that
 * answers Flutter later parks its MethodChannel.Result in a field, and onActivityResult completes
 * it by request code. Permission checks go through Dexter with listener classes that call back
 * into this activity, and one MediaPlayer is shared by playback and the lifecycle methods.
 */
package com.selrelor.zigma;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.selrelor.zigma.callback.ImageHelper;
import com.selrelor.zigma.push.PushPlugin;
import com.selrelor.zigma.tim_plugin.TimPlugin;
import com.selrelor.zigma.utils.AlertDialogBuilder;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.utils.PlatformHelper;
import com.selrelor.zigma.utils.S3Uploader;
import com.selrelor.zigma.utils.SmartConfig;
import com.selrelor.zigma.utils.StoragePaths;
import com.selrelor.zigma.utils.WindowUtils;
import com.selrelor.zigma.wifi.WifiConfigurationPlugin;
import com.karumi.dexter.Dexter;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends FlutterActivity {
    /**
     * Result of the current image pick or capture flow; onActivityResult replies null on cancel or
     * hands it to ImageHelper once cropping returns.
     */
    MethodChannel.Result cropResult;
    public static boolean initialized = false;

    private PlatformHelper platformHelper;

    String pendingPath = null;
    /**
     * Request codes are matched only by value in onActivityResult, so each one must stay distinct
     * from the others or two flows would share a branch.
     */
    static int REQUEST_SCAN_QR = 190703;

    static int REQUEST_LOCATION_SETTINGS = 190705;
    static int REQUEST_APP_SETTINGS = 190707;
    /**
     * Waiting Flutter replies, each completed in onActivityResult under its own request code:
     * scan, location settings and webpage.
     */
    MethodChannel.Result qrScanResult;
    MethodChannel.Result locationResult;
    MethodChannel.Result webpageResult;
    private static final int REQUEST_CROP = 190715;
    /**
     * Set by showPermissionFailedDialog and showGpsDialog; when the user comes back from app
     * settings or location source settings, onActivityResult reruns requestLocationForWifi with
     * it.
     */
    private MethodChannel.Result pendingResult;
    static final int REQUEST_WEBPAGE = 190717;

    private static int REQUEST_LOCATION_SOURCE = 190709;
    static int REQUEST_PICK_IMAGE = 190711;
    static int REQUEST_CAPTURE_IMAGE = 190713;

    /**
     * Position in the current playlist; playPlaylist resets it to 0 before playing the first
     * entry.
     */
    int playlistIndex;

    /**
     * Image to crop: set from the picked item's Uri, or by captureImage to the file the camera app
     * writes, which the REQUEST_CAPTURE_IMAGE branch needs still set when the camera returns.
     */
    private Uri imageUri;

    /**
     * Created lazily by playPlaylist, stopped and reset in onPause, and stopped, released and
     * nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Builds the helper on first call and returns that same instance on every later call.
     */
    public PlatformHelper getPlatformHelper() {
        if (platformHelper == null) {
            platformHelper = new PlatformHelper(this);
        }
        return platformHelper;
    }

    SmartConfig smartConfig;

    /**
     * The picked image comes back under REQUEST_PICK_IMAGE, where onActivityResult feeds it into
     * the crop step.
     */
    final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Opens this app's details screen without waiting for a result; if starting it throws, the
     * exception is printed and nothing else happens.
     */
    final void openAppSettings() {
        try {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null)); // 根据包名打开对应的设置界面
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Started for a result so that returning under REQUEST_LOCATION_SOURCE reruns the Wi-Fi
     * location permission check with pendingResult.
     */
    final void openLocationSettings() {
        Intent localIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(localIntent, REQUEST_LOCATION_SOURCE);
    }


    /**
     * Stops only a player that is playing; the player object is kept for the next playlist.
     */
    final void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is by request code. A scan is answered null, and a webpage not at all, unless RESULT_OK.
        // Image pick and capture answer resultCode 0 (RESULT_CANCELED) with null.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_QR) {//打开扫描二维码界面
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data must be non-null. Example: qr_content "abc" with no
                // manually_enter extra gives {qr_content: "abc", manually_enter: false}; an empty
                // qr_content leaves that key out.
                if (qrScanResult != null) {
                    //处理扫描结果
                    String content = data.getStringExtra("qr_content");
                    boolean manually_enter = data.getBooleanExtra("manually_enter", false);
                    HashMap<String, Object> infoMap = new HashMap<String, Object>();

                    if (!TextUtils.isEmpty(content)) {
                        infoMap.put("qr_content", content);

                    }

                    infoMap.put("manually_enter", manually_enter);

                    qrScanResult.success(infoMap);
                }
            } else {
                // Backing out of the scanner gives null.
                ChannelResults.success(qrScanResult, null);
            }
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            // Back from location settings, permissions are checked again and the outcome goes to
            // the same locationResult.
            if (locationResult != null) {

                requestLocationForWifi(locationResult);

            }
        } else if (requestCode == REQUEST_APP_SETTINGS) {
            // Both settings screens started with pendingResult saved lead back into the same
            // permission check, so Flutter gets its answer once the user returns.
            if (pendingResult != null) {

                requestLocationForWifi(pendingResult);
            }
        } else if (requestCode == REQUEST_LOCATION_SOURCE) {
            if (pendingResult != null) {

                requestLocationForWifi(pendingResult);
            }
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode != RESULT_CANCELED) {
            imageUri = data.getData();
            Logger.logDebug("选择相册结果：", imageUri.toString());
            Intent intent = ImageHelper.buildCropIntent(imageUri);
            startActivityForResult(intent, REQUEST_CROP);
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            ChannelResults.sendResult(cropResult, null);
        } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            // The camera app writes to the file given in EXTRA_OUTPUT, so the image is found
            // through imageUri rather than through data.
            if (imageUri != null && resultCode != RESULT_CANCELED) {
                Logger.logDebug("拍照结果：", imageUri.toString());

                Intent intent = ImageHelper.buildCropIntent(imageUri);
                startActivityForResult(intent, REQUEST_CROP);
            } else {
                Logger.logDebug("没有找到图片", "----");
                ChannelResults.sendResult(cropResult, null);
            }
        } else if (requestCode == REQUEST_CROP) {
            // resultCode is not checked, so a cancelled crop also reaches
            // ImageHelper.pickAndCropImage together with cropResult.
            ImageHelper.pickAndCropImage(MainActivity.this, cropResult);
        } else if (requestCode == REQUEST_WEBPAGE) {//打开图文界面
            if (resultCode == RESULT_OK) {
                String content = data.getStringExtra("Webpage_URL");
                HashMap<String, Object> infoMap = new HashMap<String, Object>();

                infoMap.put("Webpage_URL", content);

                ChannelResults.success(webpageResult, infoMap);
            }
        }
    }


    /**
     * StoragePaths.init runs before the channels below are opened, so channel calls reaching
     * StoragePaths.getInstance() come after it. The launch intent is handled with the cold-start
     * flag true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        GeneratedPluginRegistrant.registerWith(this); // 注册工程中的插件

        // Plugins that the generated registrant does not cover are registered by hand, each under
        // its own registrar key.
        WifiConfigurationPlugin.registerWith(registrarFor("com.selrelor.zigma.wifi_configuration.WifiConfigurationPlugin"));
        TimPlugin.registerWith(registrarFor("com.selrelor.zigma.tim_plugin.TimPlugin"));
        PushPlugin.register(registrarFor("com.selrelor.zigma.push.PushPlugin"));
        WindowUtils.initWindow(this);
        WindowUtils.setStatusBarLightMode(this, true);
        StoragePaths.init(this);
        ChannelResults.init();
        handlePushIntent(getIntent(), true);
        // Channel names must match the ones used on the Flutter side, or calls and events never
        // meet.
        MethodChannel methodChannel = new MethodChannel(getFlutterView(), "flutter_2_platform");
        methodChannel.setMethodCallHandler(new MethodCallHandler(this));
        EventChannel eventChannel = new EventChannel(getFlutterView(), "platform_2_flutter");
        eventChannel.setStreamHandler(new EventStreamHandler(this));


    }

    @Override
    protected void onDestroy() {
        // The player is released here and the field nulled, so nothing touches a released player
        // afterwards.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handlePushIntent reads getIntent() instead of its argument, so without setIntent the
        // extras of the first launch would be sent again.
        setIntent(intent);
        handlePushIntent(intent, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop and reset leave the player idle but reusable; playFile resets it again before
        // loading a new source.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    final void captureImage() {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The read and write grants let the camera app open the content Uri and write the photo to
        // it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        File file = new File(StoragePaths.getInstance().getCameraImagePath());
        // From API 24 a file Uri cannot be handed to another app, so a content Uri is made through
        // FileProvider; the authority string must match the provider declared for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(MainActivity.this,
                    "com.selrelor.zigma.fileProvider", file);//通过FileProvider创建一个content类型的Uri
        } else {
            imageUri = Uri.fromFile(file);
        }

        if (imageUri != null) {

            // EXTRA_OUTPUT tells the camera app where to write the full image, which is the file
            // imageUri points at.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        }
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }


    void requestWriteStorageForRestore(MethodCall call, MethodChannel.Result result) {

        // Asks only for write storage; FileCopyPermissionListener receives the call and result and
        // carries on once the answer is known.
        Dexter.withActivity(MainActivity.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new FileCopyPermissionListener(this, call, result)).check();
    }


    void requestWriteStorageForPlaylist(MethodCall call, MethodChannel.Result result) {

        // Same permission as the restore path, but FileListPermissionListener handles the answer
        // for the playlist flow.
        Dexter.withActivity(MainActivity.this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new FileListPermissionListener(this, call, result)).check();
    }

    public void openNotificationSettings() {

        ApplicationInfo appInfo = getApplicationInfo();
        String pkg = getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Intent intent = new Intent();

            // From API 26 the app's notification screen is opened. API 21 to 25 open the same
            // screen by its action name with the app_package and app_uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getString(R.string.default_notification_channel_id));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {

                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
            } else {
                intent.setAction(Settings.ACTION_SETTINGS);
            }

            startActivity(intent);
        } catch (Exception e) {
            // If starting the chosen screen throws, general settings are opened instead.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }


    public final boolean isGpsEnabled() {
        LocationManager lm = ((LocationManager) getSystemService(LOCATION_SERVICE));
        // False when no LocationManager is available or the GPS provider is off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 请求获取存储的权限
     */
    final void requestStoragePermissions(final MethodCall call, final MethodChannel.Result result) {
        // Asks for read and write storage together; MethodPermissionListener gets the original
        // call and result to act on once permissions are answered.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MethodPermissionListener(this, call, result))
                .check();
    }


    void uploadText(final MethodCall call, final MethodChannel.Result result) {

        try {

            // Arguments must be a map with Bucket, Key, text and an optional Map_Data; a bad cast
            // lands in the catch and is reported as a channel error.
            final HashMap<String, Object> map = (HashMap<String, Object>) call.arguments();
            final String bucket = (String) map.get("Bucket");
            final String key = (String) map.get("Key");
            // Both objects share one prefix, for example Key "a/b" gives "a/b/map.png" and
            // "a/b/text.txt".
            final String key_map = key + "/map.png";
            final String key_text = key + "/text.txt";

            String Map_Data = (String) map.get("Map_Data");
            HashMap<String, Object> data = (HashMap<String, Object>) map.get("text");
            String data_json = GsonUtils.getGson().toJson(data);
            Logger.logDebug("look------通道传递text：", data_json);
            File file_text = StoragePaths.getInstance().saveToFile(data_json.getBytes());
            // The text is uploaded first and the map image only inside its callback, so Flutter
            // receives the image URL when Map_Data is present and the text URL when it is not.
            S3Uploader.uploadFile(file_text, key_text, bucket, 2, txt_url -> {
                Logger.logDebug("look------", "收到结果txt：" + txt_url);
                if (!TextUtils.isEmpty(Map_Data)) {
                    // Map_Data carries the image as Base64, decoded with DEFAULT flags into bytes
                    // that are written to a file before upload.
                    byte[] map_data_bytes_ = Base64.decode(Map_Data, Base64.DEFAULT);
                    File file_map = StoragePaths.getInstance().saveToFile(map_data_bytes_);
                    S3Uploader.uploadFile(file_map, key_map, bucket, 2, url -> {
                        Logger.logDebug("look------", "收到结果img：" + url);
                        result.success(url);
                    });
                } else {
                    result.success(txt_url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The exception's text is sent as the error code, with no message or details.
            result.error(e.toString(), null, null);
        }


    }


    final void showPermissionFailedDialog(MethodChannel.Result result) {
        // Kept so that onActivityResult can answer it after the user returns from app settings.
        pendingResult = result;
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage(getString(R.string.permission_message_permission_failed));
        builder.setPositiveButton(getString(R.string.go_setting), new AppSettingsDialogListener(this));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    /**
     * 请求相机权限
     */
    public void requestCameraPermission() {
        // Camera and write storage are requested together; QrScanPermissionListener takes over
        // once both are answered.
        Dexter.withActivity(MainActivity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new QrScanPermissionListener(this)).check();
    }

    final void requestLocationForWifi(MethodChannel.Result result) {
        // Also called again from onActivityResult after a settings screen, so the same result can
        // pass through this check more than once.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE)
                .withListener(new WifiPermissionListener(this, result))
                .check();
    }

    final void showGpsDialog(MethodChannel.Result result) {
        // Kept for the REQUEST_LOCATION_SOURCE return, which reruns the permission check after the
        // user has been to location settings.
        pendingResult = result;
        new AlertDialogBuilder(this)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.dialog_open), new GpsDialogOpenListener(this))
                .setMessageResource(R.string.hint_open_gps)
                .show();
    }

    final void requestLocationPermission(MethodChannel.Result result) {
        // Same permissions as requestLocationForWifi, but LocationWifiPermissionListener handles
        // the answer.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE)
                .withListener(new LocationWifiPermissionListener(this, result))
                .check();
    }

    final void uploadData(MethodCall call, MethodChannel.Result result) {
        try {
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments();
            String bucket = (String) map.get("Bucket");
            String key = (String) map.get("Key");
            // Data is expected as a byte array; it is saved to a file and that file is uploaded
            // under Key, with the uploader's result passed straight to result.success.
            byte[] data = (byte[]) map.get("Data");
            File file = StoragePaths.getInstance().saveToFile(data);
            S3Uploader.uploadFile(file, key, bucket, 2, result::success);
        } catch (Exception e) {
            e.printStackTrace();
            result.error(e.toString(), null, null);
        }
    }

    /**
     * 删除目录以及目录下面的文件
     */
    void deleteRecursively(File dir) {
        // Depth-first: plain files are deleted, subdirectories recurse, then the directory itself
        // goes; a directory that lists as null or empty is deleted at once. Failed deletes are
        // ignored.
        try {
            if (!dir.exists()) {
                return;
            }

            if (dir.isDirectory()) {
                final File[] files = dir.listFiles();
                if (files == null || files.length == 0) {
                    dir.delete();
                    return;
                }

                for (final File file : files) {

                    if (file.isFile()) {
                        file.delete();

                    } else if (file.isDirectory()) {
                        deleteRecursively(file);
                    }
                }

                dir.delete();
            } else {
                dir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 文件恢复读取，读取对应dir目录下是否有fileName；如果有就覆盖；没有就忽略
     */
    void restoreFile(String dirPath, String fileName, MethodChannel.Result result) {
        if (TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {

            // Replies false when either argument is empty.
            ChannelResults.success(result,false);
            return;
        }
        // The source copy lives under the original directory with the same fileName; if it is
        // missing the reply is false.
        String original_path = S3Uploader.concatStrings(StoragePaths.getInstance().getOriginalDir(), fileName);
        File original = new File(original_path);
        if (!original.exists()) {
            Logger.logDebug("文件不存在",original_path);
            ChannelResults.success(result,false);
            return;
        }

        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            List<String> files = new ArrayList<>();
            // A null file type collects only .mp3 files, so a fileName that does not end in .mp3
            // can never match below.
            collectFiles(dir, files, null);
            Logger.logDebug("文件路径地址：", GsonUtils.getGson().toJson(files));

            for (String str : files) {

                // Only the first collected path ending in fileName is overwritten. Suffix matching
                // means "a.mp3" also matches "x/ba.mp3".
                if (str.endsWith(fileName)) {
                    boolean copyflag = StoragePaths.copyFile(original_path, str);
                    Logger.logDebug("复制文件" + original_path, "到 ：  " + str + "----赋值结果：" + copyflag);
                    if (copyflag) {
                        ChannelResults.success(result,true);
                    } else {
                        ChannelResults.success(result,false);
                    }
                    return;
                }

            }


        }
        // Reached when the directory is missing or no collected path ends with fileName.
        ChannelResults.success(result,false);


    }

    /**
     * 文件夹状态：如果存在文件夹且有mp3文件就返回空；如果存在文件夹且没有mp3文件就返回文件夹路径；如果文件夹不存在就创建文件夹，创建成功后返回路径
     */
    void prepareDirectory(MethodCall call, MethodChannel.Result result) {
        // Three replies: "" when the folder already holds an mp3, the folder path when it is empty
        // or was just created, and null when it could not be created.
        String fileDir = resolveVoicePackagePath(call);

        Logger.logDebug("目标文件地址", fileDir);
        File dir = new File(fileDir);
        if (dir.exists() && dir.isDirectory()) {
            List<String> files = new ArrayList<>();
            collectFiles(dir, files, null);
            Logger.logDebug("文件路径地址：", GsonUtils.getGson().toJson(files));
            if (files.size() > 0) {
                ChannelResults.success(result, "");
            } else {
                Logger.logDebug("文件个数为空，需要重新下载，上报本地存储路径：", fileDir);

                ChannelResults.success(result,fileDir);
            }
        } else if (dir.mkdirs()) {
            Logger.logDebug("文件夹创建成功", fileDir);
            ChannelResults.success(result,fileDir);

        } else {
            Logger.logDebug("文件夹创建失败", fileDir);
            ChannelResults.success(result,null);
        }


    }

    /**
     * Walks the tree recursively. A null or empty fileType keeps only paths ending in ".mp3";
     * otherwise any path ending in fileType is kept, so "mp3" without the dot also matches.
     */
    void collectFiles(File file, List<String> filePaths, String fileType) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                collectFiles(f, filePaths, fileType);
            }
        } else {
            String filePath = file.getPath();
            if (TextUtils.isEmpty(fileType)) {//如果是null，则默认是mp3语音文件
                if (filePath.endsWith(".mp3")) {
                    filePaths.add(filePath);
                }
            } else {//既然是指定文件类型，那就是扩充名完全匹配
                if (filePath.endsWith(fileType)) {
                    filePaths.add(filePath);
                }
            }

        }
    }


    /**
     * 获取对应语音包的目录路径
     */
    String resolveVoicePackagePath(MethodCall call) {
        // Arguments must be a map holding VoicePackage_Id, which is joined onto the voice package
        // root directory.
        HashMap<String, Object> data = (HashMap<String, Object>) call.arguments();

        String voice_pack_id = (String) data.get("VoicePackage_Id");


        String fileDir = S3Uploader.concatStrings(StoragePaths.getInstance().getVoicePackageDir(), voice_pack_id);
        return fileDir;
    }

    void playPlaylist(List<String> playLists, MethodChannel.Result result) {
        try {


            // A null or empty list replies false.
            if (playLists == null || playLists.size() == 0) {
                ChannelResults.success(result, false);
                return;
            }

            // Each call restarts from the first entry and replaces any earlier completion
            // listener, so only the newest result is tied to playback completion.
            playlistIndex = 0;
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.setOnCompletionListener(new PlaylistCompletionListener(this, playLists, result));
            // Only the first file is started here; the completion listener holds the list and
            // result for the rest.
            if (playLists.size() > playlistIndex) {
                playFile(playLists.get(playlistIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    void playFile(String filePath) {
        try {
            Logger.logDebug("文件播放路径：", filePath);
            File file = new File(filePath);
            // A missing file is skipped with no reply and no change to the player.
            if (!file.exists()) {
                return;
            }
            // reset returns the player to idle, the only state that accepts a new data source;
            // prepare then loads the file synchronously before start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getPath());
            mediaPlayer.prepare();
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void requestRecordAudioPermission(MethodChannel.Result result) {
        // Recording, read and write storage are requested together, with PermissionResultListener
        // answering result.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new PermissionResultListener(this, result)).check();

    }

    void requestCameraAndStorage(int code) {
        // Camera and write storage are requested together, and code is handed on to
        // CameraStoragePermissionListener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new CameraStoragePermissionListener(this, code)).check();
    }

    /**
     * 打印透传消息的数据
     */
    private void logPushIntent(Intent intent) {
        if (intent == null) {
            Logger.logDebug("通知消息数据-", "intent is null");
            return;
        }


        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Logger.logDebug("--通知消息数据---推送数据 ", "receive data from push, key = " + key + ", content = " + bundle.getString(key));
            }
        }
        Uri uri = intent.getData();
        if (uri != null) {
            Logger.logDebug("--通知消息数据---推送数据2", uri.toString());
        }
        Logger.logDebug("通知消息数据-", "receive data from push");

    }

    private void handlePushIntent(Intent intent, boolean isColdStart) {

        // Every extra of getIntent() is copied into the map and sent to PushPlugin with the
        // cold-start flag; the argument is only checked for null, which is why onNewIntent calls
        // setIntent first.
        if (intent != null && getIntent().getExtras() != null) {
            HashMap<String, Object> infoMap = new HashMap<String, Object>();
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Logger.logDebug("推送数据", "----" + key + "----" + value);
                infoMap.put(key, value);

            }
            PushPlugin.sendMessageData(infoMap, isColdStart);
        }


    }

}
