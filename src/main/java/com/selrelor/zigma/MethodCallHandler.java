/*
 * Dispatches each method call from the Dart side. onMethodCall handles device, media, permission
 * and screen requests. Any method it does not know falls through to onSessionCall, whose own
 * default answers notImplemented. Some cases answer right away, and others pass the result to a
 * helper that answers later. A few cases store the result on an activity field, such as
 * qrScanResult, cropResult or webpageResult, so the activity can answer when a permission or
 * activity result returns.
 */
package com.selrelor.zigma;

import android.content.Intent;
import android.net.Uri;

import com.selrelor.zigma.activity.AlexaAuthActivity;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.callback.ImageHelper;
import com.selrelor.zigma.callback.LocationService;
import com.selrelor.zigma.callback.ResultCallback;
import com.selrelor.zigma.constants.AppConstants;
import com.selrelor.zigma.constants.FlutterChannels;
import com.selrelor.zigma.groupchat.GroupChatActivity;
import com.selrelor.zigma.groupchat.model.RobotInfo;
import com.selrelor.zigma.model.IdentityInfo;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.SmartConfig;
import com.selrelor.zigma.utils.net.LambdaApi;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Routes the Dart side's calls on "flutter_2_platform" to the activity and the cloud session.
 */
class MethodCallHandler implements MethodChannel.MethodCallHandler {
    final MainActivity activity;

    MethodCallHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case FlutterChannels.zigmaQrScan:
                // Kept on the activity so the scan can be answered after the camera permission and
                // the scanner screen return.
                activity.qrScanResult = result;
                activity.requestCameraPermission();
                break;
            case FlutterChannels.getCurrentWifi:
                activity.requestLocationForWifi(result);
                break;
            case FlutterChannels.selectWifi:
                activity.requestLocationPermission(result);
                break;
            case FlutterChannels.smartConfigDevice:
                // The arguments are cast to a HashMap and handed to a new SmartConfig, which
                // replaces any earlier one held by the activity. The call is answered with null
                // right away and does not wait for the configuration task.
                activity.smartConfig = new SmartConfig(activity, (HashMap<String, Object>) call.arguments());
                activity.smartConfig.startConfigTask();
                result.success(null);
                break;
            case FlutterChannels.requestWeather:
                // The weather is answered later by WeatherCallback after LocationService has asked
                // for location permission.
                new LocationService(activity, new WeatherCallback(result)).requestLocationPermission(activity);
                break;
            case FlutterChannels.openAlexaUniversalLinks:
                openAlexa(call, result);
                break;
            case FlutterChannels.manualSetAppPermission:
                activity.openAppSettings();
                result.success(null);
                break;
            case AppConstants.notificationSettingPage:
                activity.openNotificationSettings();
                result.success(null);
                break;
            case AppConstants.audioPermission:
                activity.requestRecordAudioPermission(result);
                break;
            case FlutterChannels.audioRecording:
                // A new AudioCommand is made for every call, so callbacks from one recording or
                // download answer only their own result.
                new AudioCommand(activity, call, result).run();
                break;
            case "prepare_directory":
                activity.requestStoragePermissions(call, result);
                break;
            case "upload_text":
                activity.uploadText(call, result);
                break;
            case "upload_data":
                activity.uploadData(call, result);
                break;
            case "pick_image":
                // Kept on the activity. CameraStoragePermissionListener then opens the album, or
                // answers null if camera and storage are refused.
                activity.cropResult = result;
                activity.requestCameraAndStorage(MainActivity.REQUEST_PICK_IMAGE);
                break;
            case "capture_image":
                activity.cropResult = result;
                activity.requestCameraAndStorage(MainActivity.REQUEST_CAPTURE_IMAGE);
                break;
            case "download_image":
                ImageHelper.downloadImage(5, (String) call.argument(AppConstants.s3BucketImgPath), result);
                break;
            case "invoke_in_background":
                LambdaApi.invokeInBackground((String) call.argument(FlutterChannels.lambdaFunctionName),
                        (String) call.argument(FlutterChannels.lambdaFunctionParam), result);
                break;
            case "get_thing_shadow":
                LambdaApi.getThingShadow((String) call.argument(AppConstants.thingName), result);
                break;
            case "describe_thing":
                LambdaApi.describeThing((String) call.argument(AppConstants.thingName), result);
                break;
            case FlutterChannels.startActivity:
                // Calling equals on the constant means a missing type just fails the comparison.
                // Only the customer-service type opens a screen, and every other type gets
                // notImplemented.
                if (!AppConstants.activityCustomerServer.equals(call.argument(AppConstants.type))) {
                    result.notImplemented();
                    break;
                }
                String cardUrl = call.argument(AppPreferences.customerServiceCardUrl);
                // The card URL is saved only when one is given, so an earlier stored URL stays in
                // place.
                if (cardUrl != null) {
                    AppPreferences.getInstance().putString(AppPreferences.customerServiceCardUrl, cardUrl);
                }
                activity.startActivity(new Intent(activity, GroupChatActivity.class)
                        .putParcelableArrayListExtra("robot_info_list", RobotInfo.listOf(call.argument("robot_info_list"))));
                result.success(null);
                break;
            default:
                onSessionCall(call, result);
        }
    }

    /** The cloud session: sign-in data, MQTT and logout. */
    private void onSessionCall(MethodCall call, MethodChannel.Result result) {
        // Topic and QoS are read for every session call, even those that ignore them. qos is an
        // Integer and stays null when the argument is missing.
        String topic = call.argument(AppConstants.type);
        Integer qos = call.argument(AppConstants.mqttQos);
        switch (call.method) {
            case "save_login_credentials":
                AppPreferences.getInstance().saveLoginCredentials((String) call.argument(AppConstants.userAccount),
                        (String) call.argument(AppPreferences.password), (String) call.argument(AppConstants.s3BucketName),
                        (String) call.argument(AppPreferences.placeNum));
                result.success(true);
                break;
            case "save_identity_info":
                // The identity argument is turned into a Gson tree and then into an IdentityInfo,
                // so map keys are matched to the class fields.
                IdentityInfo identity = GsonUtils.getGson().fromJson(
                        GsonUtils.getGson().toJsonTree(call.argument(AppConstants.identityInfo)), IdentityInfo.class);
                // A separately sent MQTT client id overrides the one inside the identity info.
                if (call.argument(AppConstants.mqttClientId) != null) {
                    identity.setMqttClientId((String) call.argument(AppConstants.mqttClientId));
                }
                AppPreferences.getInstance().saveIdentityInfo(identity);
                result.success(true);
                break;
            case "subscribe_topic":
                AwsClientManager.getInstance().subscribeTopic(topic, qos);
                result.success(true);
                break;
            case "try_subscribe":
                // The call is answered with whatever trySubscribe returns, instead of a fixed
                // true.
                result.success(AwsClientManager.getInstance().trySubscribe(topic));
                break;
            case "unsubscribe_topic2":
                AwsClientManager.getInstance().unsubscribeTopic2(topic);
                result.success(true);
                break;
            case "publish_message":
                AwsClientManager.getInstance().publishMessage(topic, (String) call.argument(AppConstants.body), qos);
                result.success(true);
                break;
            case "send_keep_alive":
                AwsClientManager.getInstance().sendKeepAlive();
                result.success(true);
                break;
            case "subscribe_device_upgrade_topic":
                // getInstance is called only for its effect, and its return value is unused before
                // the static subscribe.
                AwsClientManager.getInstance();
                AwsClientManager.subscribeDeviceUpgradeTopic();
                result.success(true);
                break;
            case "unsubscribe_device_upgrade_topic":
                AwsClientManager.unsubscribeDeviceUpgradeTopic();
                result.success(true);
                break;
            case "reconnect_mqtt":
                AwsClientManager.getInstance().reconnectMqtt();
                result.success(true);
                break;
            case "disconnect_mqtt":
                AwsClientManager.disconnectMqtt();
                result.success(true);
                break;
            case "logout2":
                // Boolean.TRUE.equals makes a missing or non-boolean flag count as false.
                AwsClientManager.logout2(Boolean.TRUE.equals(call.argument("clear_subscribed_topics")));
                result.success(true);
                break;
            case "resubscribe_topics":
                AwsClientManager.resubscribeTopics();
                result.success(true);
                break;
            default:
                result.notImplemented();
        }
    }

    /** The Alexa app where one opens the link, else the login page in AlexaAuthActivity. */
    private void openAlexa(MethodCall call, MethodChannel.Result result) {
        // The app link is tried first. resolveActivity returns null when no installed app can
        // handle the URL.
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse((String) call.argument(AppConstants.alexaAppUrl)));
        if (app.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(app);
            result.success(null);
        } else {
            // With no app to open the link, the result is kept and the login page opens under
            // REQUEST_WEBPAGE. The call is answered only when that screen returns.
            activity.webpageResult = result;
            Intent intent = new Intent(activity, AlexaAuthActivity.class);
            intent.putExtra(AppConstants.alexaLwaFallbackUrl, (String) call.argument(AppConstants.alexaLwaFallbackUrl));
            activity.startActivityForResult(intent, MainActivity.REQUEST_WEBPAGE);
        }
    }

    /** Answers request_weather with the weather text, or with an error. */
    static class WeatherCallback implements ResultCallback {
        /**
         * The result of the request_weather call that created this callback.
         */
        final MethodChannel.Result result;

        WeatherCallback(MethodChannel.Result result) {
            this.result = result;
        }

        /**
         * Coordinates are not reported to the Dart side. Only onSuccess or onError answers.
         */
        @Override
        public void onCoordinates(double latitude, double longitude) {
        }

        @Override
        public void onSuccess(Object results) {
            result.success(results);
        }

        @Override
        public void onError(Object errorResponse) {
            // String.valueOf turns any error object, including null, into the message text.
            result.error("weather_error", String.valueOf(errorResponse), null);
        }
    }
}
