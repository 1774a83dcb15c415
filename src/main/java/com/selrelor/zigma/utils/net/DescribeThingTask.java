/*
 * Looks up a device's registry description through the IoT client, turns the SDK result into JSON
 * with Gson and returns that text over a Flutter method channel. It runs on a pool thread, queued
 * by LambdaApi.describeThing. A success answers with the JSON and an exception answers with an
 * error.
 */
package com.selrelor.zigma.utils.net;

import com.amazonaws.services.iot.model.DescribeThingRequest;
import com.amazonaws.services.iot.model.DescribeThingResult;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.utils.GsonUtils;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

final class DescribeThingTask implements Runnable {
    final String thingName;
    final MethodChannel.Result callback;

    DescribeThingTask(String thingName, MethodChannel.Result callback) {
        this.thingName = thingName;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AwsClientManager manager = AwsClientManager.getInstance();
            // With no client manager the task returns before building a request, and it sends
            // nothing on the channel.
            if (manager == null) return;

            DescribeThingRequest request = new DescribeThingRequest();
            request.withThingName(thingName);

            DescribeThingResult result = manager.getIotClient().describeThing(request);
            // Gson writes the SDK result object's own fields, so the JSON keys follow that class's
            // field names.
            String info = GsonUtils.getGson().toJson(result);
            Logger.logDebug("获取到属性：", info);

            ChannelResults.success(callback, info);
        } catch (Exception e) {
            // Unlike the shadow task, a failure reaches the callback as an error carrying the
            // exception text.
            Logger.logDebug("获取属性异常: ", "---");
            ChannelResults.error(callback, e.toString(), null, null);
            e.printStackTrace();
        }
    }
};
