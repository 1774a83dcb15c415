/*
 * Drives device provisioning over Wi-Fi in two phases. startConfigTask runs ConfigAsyncTask, which
 * scans with DeviceScanner using the SSID, base SSID and password from params; onPostExecute takes
 * the first device, stores its config URL in deviceUrl and calls scheduleRetry. scheduleRetry
 * posts SmartConfigStartRunnable on handler, whose run calls startSmartConfig, which hands a
 * SmartConfigCallback to TaskExecutor to register the device. That callback reads params,
 * deviceUrl and retryCount from this object and writes thingName back.
 */
package com.selrelor.zigma.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.device.DeviceScanner;
import com.selrelor.zigma.device.DiscoveredDevice;
import com.selrelor.zigma.device.util.ConfigProvider;
import com.selrelor.zigma.utils.net.TaskExecutor;

/**
 * SmartConfig类用于处理与配置WiFi网络相关的任务。
 */
public class SmartConfig {                              // The SmartConfig class handles tasks related to configuring WiFi networks.

    private Context context;                            // 上下文
    private ConfigProvider configProvider ;

    int retryCount =0;                                  // 重试次数，方便执行的次数过多退出执行
    String thingName;                                   // 名称
    String deviceUrl;                                   // url地址

    private DeviceScanner deviceScanner;
    /**
     * new Handler() binds to the constructing thread's Looper and throws if that thread has none,
     * so SmartConfig must be created on a thread with a Looper, such as the main thread; the
     * scheduled starts then run there.
     */
    private Handler handler = new Handler();
    private Runnable retryRunnable = new SmartConfigStartRunnable(this);

    private HashMap<String, Object> extras; //附加参数
    HashMap<String, Object> params;

    /**
     * 构造函数：初始化SmartConfig对象
     * @param context 调用者上下文
     * @param params 配置参数
     */
    public SmartConfig(Context context, HashMap<String, Object> params) {          // Constructor for the SmartConfig class.
        this.context = context;
        this.configProvider = new ConfigProvider( context);
        this.params = params;
        this.extras = new HashMap<>();
        Logger.logDebug("传递过来的参数：", GsonUtils.getGson().toJson(params));
    }


    /**
     * 启动SmartConfig配置方式
     */
    final void startSmartConfig() {// 启动SmartConfig配置方式
        Logger.logDebug("smarkConfig配置方式配置", "yes");
        TaskExecutor.execute(new SmartConfigCallback(this));
    }

    /**
     * 启动配置任务
     */
    public void startConfigTask(){// 启动配置任务
        // The values are cast to String, so a non-String entry throws ClassCastException, while a
        // missing key passes null to the task.
        String wifiSSID = (String) params.get("wifi_ssid");//wifi网络名称
        String wifiBaseSSID = (String) params.get("wifi_base_ssid");//基础wifi网络名称
        String wifiPassword = (String) params.get("wifi_password"); //wifi网络密码
        // The fourth argument "1" is parsed in doInBackground as the count passed to
        // DeviceScanner.scan.
        new ConfigAsyncTask().execute(wifiSSID,wifiBaseSSID,wifiPassword, String.valueOf(1));
    }

    /**
     * 安排重试操作
     * @param onlyWaitOneSecond 是否只等待一秒
     */
    final void scheduleRetry(boolean onlyWaitOneSecond) {
        // 安排重试操作

        handler.removeCallbacksAndMessages(null);// 移除之前的任何重试操作
        handler.postDelayed(retryRunnable, onlyWaitOneSecond ? 1000 : 0);// 延迟执行重试操作，等待一秒或者为0秒
    }

    /**
     * 将时区偏移添加到参数中
     * @param params 参数映射
     * @param addFlag 是否添加
     */
    public static void putTimezoneOffset(Map<String, Object> params, boolean addFlag) {

        // getOffset includes daylight saving for the current instant. UTC+5:30 gives 19800 s,
        // hence 5 hours and 30 minutes; UTC-3:30 gives -12600 s, hence -3 and -30, with both parts
        // carrying the sign.
        long total = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
        int Hours = (int) total / 3600;
        int minute = (int) (total % 3600) / 60;
        if (addFlag) {
            params.put("offset_hours", Hours);
            params.put("offset_minutes", minute);
        }
    }

    class ConfigAsyncTask extends AsyncTask<String, Void, List<DiscoveredDevice>>{//AsyncTask是一个抽象类，用于创建异步任务，并处理任务的生命周期、进度更新和结果处理等。

        private final Object lock = new Object();// 定义用于同步的锁对象

        @Override
        protected List<DiscoveredDevice> doInBackground(String... strings) {
            int expectCount;// 传给扫描器的数值参数
            synchronized (lock) {// 使用锁来确保同步
                String ssid = configProvider.resolve(strings[0]);// 使用configProvider解析SSID
                String base_ssid = strings[1]; // 获取基础SSID
                String password = strings[2]; // 获取密码
                expectCount = Integer.parseInt(strings[3]); // 解析数值参数
                deviceScanner = new DeviceScanner(ssid, base_ssid, password, context); // 创建设备扫描器
            }
            return deviceScanner.scan(expectCount);// 扫描设备，并返回结果
        }

        /**
         *  扫描设备操作完成后，在主线程中执行此方法，用于处理扫描结果。
         */
        @Override
        protected void onPostExecute(List<DiscoveredDevice> discoveredDevices) {
            Logger.logDebug("配置结果:", "-----" + GsonUtils.getGson().toJson(discoveredDevices));
            // A null list shows a toast with the fixed text config_error; a non-null but empty
            // list would throw at get(0).
            if(discoveredDevices==null) {
                Toast toast = Toast.makeText(context, "config_error", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            // 取第一个扫描结果
            DiscoveredDevice discoveredDevice = discoveredDevices.get(0);
            // A null, cancelled or invalid first entry ends the flow without a toast or a retry.
            if (discoveredDevice==null||discoveredDevice.isCancelled()||!discoveredDevice.isValid()) {
                return;
            }
            String host = discoveredDevice.getAddress().getHostAddress();
            if (TextUtils.isEmpty(host)) {
                return;
            }
            // deviceUrl must be set before scheduleRetry, because SmartConfigCallback.fetchResult
            // reads it.
            // The device serves port 80; the property points at a stand-in device's port.
            String port = System.getProperty("zigma.device.port");
            deviceUrl = "http://" + host + (port == null ? "" : ":" + port) + "/deviceconfig/config";
            AwsClientManager.postEvent("smart_config_step",1);
            // false posts with no delay; the later retries from SmartConfigCallback wait one
            // second.
            scheduleRetry(false);
            Logger.logDebug("SmarkConfigswifi账号密码发送成功:",deviceUrl);
        }
    }
}
