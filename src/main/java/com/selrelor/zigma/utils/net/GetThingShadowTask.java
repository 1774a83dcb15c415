/*
 * Fetches a device shadow document through the IoT data client and returns it as text over a
 * Flutter method channel, on a pool thread queued by LambdaApi.getThingShadow. Any failure,
 * including a null client manager, still answers with success and an empty string, so callers see
 * "" rather than an error.
 */
package com.selrelor.zigma.utils.net;

import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

final class GetThingShadowTask implements Runnable {
    final String thingName;
    final MethodChannel.Result callback;

    GetThingShadowTask(String thingName, MethodChannel.Result callback) {
        this.thingName = thingName;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            GetThingShadowRequest request = new GetThingShadowRequest().withThingName(thingName);
            GetThingShadowResult result = AwsClientManager.getInstance().getIotDataClient().getThingShadow(request);

            //拿到属性对象
            byte[] bytes = new byte[result.getPayload().remaining()];
            // Copies only the bytes from the buffer's current position to its limit, and get()
            // advances the position.
            result.getPayload().get(bytes);
            // Decodes with the platform default charset, which on Android is UTF-8.
            String shadow = new String(bytes);
            ChannelResults.success(callback, shadow);
            Logger.logDebug("获取到shadow: " + thingName + ":", shadow);
        } catch (Exception e) {
            Logger.logDebug("获取shadow异常: ", thingName);
            ChannelResults.success(callback, "");
            e.printStackTrace();
        }

    }
};
