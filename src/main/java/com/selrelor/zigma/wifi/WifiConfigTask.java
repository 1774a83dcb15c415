/*
 * Runnable that posts a configuration payload to a path over the network chosen by
 * PluginState.networkSource. It answers the pending method-channel result with the response and
 * also forwards the response as a wifi_configuration event. Any exception is answered as an error
 * with code -2, with a JSON body that holds the code and the exception message.
 */
package com.selrelor.zigma.wifi;

import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.wifi.state.PluginState;

import java.util.HashMap;

class WifiConfigTask implements Runnable {
    final String path;
    final String attribute;
    final WifiConfigurationPlugin owner;

    WifiConfigTask(WifiConfigurationPlugin owner, String path, String attribute) {
        this.owner = owner;
        this.path = path;
        this.attribute = attribute;
    }

    @Override
    public void run() {
        try {
            //自组网络的请求接口
            HttpRequester httpRequester = new HttpRequester();
            // Connect and read timeouts are both 6000 ms.
            String response = httpRequester.post(path, attribute,
                    WifiConfigurationPlugin.getNetwork(PluginState.networkSource), 6000, 6000);

            Logger.logDebug("热点配置返回结果：", response);

            ChannelResults.success(PluginState.result, response);
            AwsClientManager.postEvent("wifi_configuration", response);

        } catch (Exception e) {

            // Non-success HTTP statuses do not reach this block, because the requester returns
            // them as text; only exceptions, such as a failed connect or write, do.
            HashMap hashMap = new HashMap();
            hashMap.put("resultCode", -2);
            hashMap.put("result_messege", e.getMessage());
            ChannelResults.error(PluginState.result, "-2", null, GsonUtils.getGson().toJson(hashMap));
            e.printStackTrace();
        }
    }
}
