/*
 * Registers the provisioned device over HTTP as a BaseRequestTask: fetchResult sends the region,
 * identity, sub type, account, language and register URL from SmartConfig.params to
 * smartConfig.deviceUrl through DeviceRegistry, and onSuccess and onFailure override the response
 * handlers. A failure raises SmartConfig.retryCount and schedules another start through its
 * handler, while a success stores the returned Thing_Name on the SmartConfig.
 */
package com.selrelor.zigma.utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.selrelor.zigma.utils.net.BaseRequestTask;
import com.selrelor.zigma.utils.net.DeviceRegistry;
import com.selrelor.zigma.utils.net.ResponseBean;
import com.selrelor.zigma.aws.AwsClientManager;

class SmartConfigCallback extends BaseRequestTask<String> {

        final SmartConfig smartConfig;

        SmartConfigCallback(SmartConfig smartConfig) {
            this.smartConfig = smartConfig;
        }


        @Override
        public void onFailure(ResponseBean<String> responseBean) {
            // retryCount counts failures: starting from 0, failures 1 to 99 each schedule another
            // attempt one second later and the 100th ends the loop, so at most 100 requests run
            // after one scan.
            smartConfig. retryCount++;
            Logger. logDebug("SmarkConfig配置方式，出错", responseBean.toString());
            if (smartConfig. retryCount< 100) {
                smartConfig. scheduleRetry( true);
            }
        }

        @Override
        public void onSuccess(ResponseBean<String> responseBean) {
            Logger. logDebug("SmarkConfig配置方式，返回结果", responseBean.toString());
            // Step 2 is posted before parsing, so it is sent even when the body cannot be parsed.
            AwsClientManager. postEvent( "smart_config_step" , 2 );
            try {
                String bodyStr = responseBean.getObject();
                JSONObject bodyJsonObject = new JSONObject(bodyStr);
                // optString returns an empty string when Thing_Name is absent; a body that is not
                // a JSON object throws JSONException and leaves thingName unchanged.
                smartConfig. thingName = bodyJsonObject.optString( "Thing_Name" );
                Logger. logDebug("获取到Thing_Name", smartConfig. thingName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public ResponseBean<String> fetchResult() {
            String   region_info= (String) smartConfig.params.get("Region_Info");
            String identity_id= (String) smartConfig.params.get("Identity_Id");
            String language= (String) smartConfig.params.get("Language");
            String sub_type= (String) smartConfig.params.get("Sub_type");
            String account= (String) smartConfig.params.get("User_Account");
            String url= (String) smartConfig.params.get("Register_Url");
            HashMap<String, Object> info = new HashMap<>();
            info.put("Region_Info", region_info);
            info.put("Identity_Id", identity_id);
            info.put("Sub_type", sub_type);
            info.put("User_Account", account);
            info.put("Register_Url", url);
            info.put("Language", language);
            info.put("APP_Info", "Zigma");
            SmartConfig. putTimezoneOffset(info, true);
            DeviceRegistry registry = new DeviceRegistry();
            // deviceUrl must already have been set by ConfigAsyncTask.onPostExecute before this
            // task runs.
            return registry.registerDevice(smartConfig.deviceUrl, region_info, identity_id, sub_type, account, language, url);
        }
    }
