/*
 * Sends a device's account, region, language and register URL as a JSON POST body to url, and
 * returns the raw reply wrapped in a ResponseBean. As RequestExecutor decides, the status is
 * success only when the reply's resultCode is 1 or more.
 */
package com.selrelor.zigma.utils.net;

import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.utils.SmartConfig;

import java.util.HashMap;

public class DeviceRegistry {

    public ResponseBean<String> registerDevice(String url, String region, String customerId, String subType, String userAccount, String language, String lambdaUrl) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("Region_Info", region);
        attributes.put("Identity_Id", customerId);
        attributes.put("Sub_type", subType);
        attributes.put("User_Account", userAccount);
        attributes.put("Register_Url", lambdaUrl);
        attributes.put("Language", language);
        attributes.put("APP_Info", "Zigma");
        // Called before the debug log, so the logged map matches the body that is sent.
        SmartConfig.putTimezoneOffset(attributes, true);
        Logger.logDebug("向设备传输的数据:", attributes.toString());

        StringResultParser parser = new StringResultParser(this);
        return new RequestExecutor<String>().request(url, attributes, parser);
    }

}
