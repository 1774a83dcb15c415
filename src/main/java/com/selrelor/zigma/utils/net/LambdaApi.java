/*
 * Calls AWS Lambda functions and IoT lookups, either returning a ResponseBean to the caller or
 * answering a Flutter channel result from a pool thread. Every Lambda call goes through
 * buildInvokeRequest, which names the function and serialises the request with JsonDataBinder, and
 * the Lambda client then invokes it synchronously. The typed helpers catch all exceptions and
 * return a bean whose status stays null unless the helper marks it successful; getStatusCode reads
 * that null as -100. invokeInBackground, getThingShadow and describeThing only queue work on
 * TaskExecutor and return at once.
 */
package com.selrelor.zigma.utils.net;

import android.text.TextUtils;

import com.amazonaws.services.lambda.model.InvokeRequest;
import com.amazonaws.services.lambda.model.InvokeResult;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.model.AutoResponseRequest;
import com.selrelor.zigma.model.AutoResponseResult;
import com.selrelor.zigma.model.BaseLambdaResultInfo;
import com.selrelor.zigma.model.GetSigResult;
import com.selrelor.zigma.model.QuestionRequest;
import com.selrelor.zigma.model.QuestionRequest2;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TimeZone;

public class LambdaApi {

    /**
     * getOffset includes daylight saving at the current instant. Integer division keeps the sign
     * on both parts: UTC+5:30 gives 19800 s, 5 hours and 30 minutes, and UTC-3:30 gives -3 and
     * -30. With needHours false the map is left unchanged.
     */
    private static void addTimezoneOffset(Map<String, Object> params, boolean needHours) {
        long timeNow = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        int offsetInSecond = timeZone.getOffset(timeNow) / 1000;
        int hours = offsetInSecond / 3600;
        int mins = offsetInSecond % 3600 / 60;
        if (needHours) {
            params.put("offset_hours", hours);
            params.put("offset_minutes", mins);
        }
    }

    public static void invokeInBackground(String api, String jsonString, MethodChannel.Result callback) {
        TaskExecutor.execute(() -> {
            invokeAndReply(api, jsonString, callback);
        });
    }

    /**
     * jsonString is already JSON text, and the binder sends strings verbatim, so it reaches the
     * function unchanged.
     */
    private static void invokeAndReply(String api, String jsonString, MethodChannel.Result callback) {
        try {
            Logger.logDebug(api + "请求：", jsonString);
            JsonDataBinder dataBinder = new JsonDataBinder();
            AwsClientManager manager = AwsClientManager.getInstance();
            InvokeRequest request = buildInvokeRequest(api, jsonString, dataBinder);

            InvokeResult result = manager.getLambdaClient().invoke(request);
            // Asking for String makes the binder return the raw reply text without parsing.
            String string = dataBinder.deserialize(result.getPayload().array(), "".getClass());
            Logger.logDebug(api + "请求结果：", string);
            ChannelResults.success(callback, string);

        } catch (Exception e) {
            ChannelResults.error(callback, e.toString(), null, null);
            e.printStackTrace();
        }
    }

    /**
     * Lets exceptions escape; each caller wraps this call in its own try.
     */
    private static <T> T invokeLambda(String api, Object request, Class<T> tClass) {
        JsonDataBinder dataBinder = new JsonDataBinder();
        AwsClientManager manager = AwsClientManager.getInstance();
        InvokeRequest invokeRequest = buildInvokeRequest(api, request, dataBinder);
        InvokeResult result = manager.getLambdaClient().invoke(invokeRequest);
        return dataBinder.deserialize(result.getPayload().array(), tClass);
    }

    public static void getThingShadow(String thingName, MethodChannel.Result callback) {
        TaskExecutor.execute(new GetThingShadowTask(thingName, callback));
    }

    public static ResponseBean<GetSigResult> fetchUserSig(QuestionRequest request) {
        ResponseBean<GetSigResult> responseBean = new ResponseBean<>();
        try {
            GetSigResult result = invokeLambda("WeBack_Get_User_Sig", request, GetSigResult.class);
            // Success requires a non-empty sig; otherwise the bean keeps no object and a null
            // status. A null result throws inside the try, and the bean is returned in that same
            // state.
            if (!TextUtils.isEmpty(result.getSig())) {
                responseBean.setObject(result);
                responseBean.setSuccess();
            }
            Logger.logDebug("获取用户sig：", request.toString());
            Logger.logDebug("获取用户sig结果：", result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBean;
    }

    public static ResponseBean<BaseLambdaResultInfo> checkProblemSolved(QuestionRequest2 request) {
        ResponseBean<BaseLambdaResultInfo> responseBean = new ResponseBean<>();
        try {
            BaseLambdaResultInfo result = invokeLambda("YGCS_User_Problem_Solved", request, BaseLambdaResultInfo.class);
            responseBean.setObject(result);
            // The object is kept even on failure so callers can read the reply. A null
            // Request_Result throws and is caught, leaving the object set and the status null.
            if (result.getRequest_Result().equalsIgnoreCase("success")) {
                responseBean.setSuccess();
            }
            Logger.logDebug("用户问题已解决：", request.toString());
            Logger.logDebug("用户问题已解决结果：", result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBean;
    }

    public static ResponseBean<AutoResponseResult> requestAutoResponse(AutoResponseRequest request) {
        ResponseBean<AutoResponseResult> responseBean = new ResponseBean<>();
        try {
            AutoResponseResult result = invokeLambda("WeBack_Customer_Service_Auto_Response", request, AutoResponseResult.class);
            responseBean.setObject(result);
            // Same rule as checkProblemSolved: the match ignores case, so "SUCCESS" also passes.
            if (result.getRequest_Result().equalsIgnoreCase("success")) {
                responseBean.setSuccess();
            }
            Logger.logDebug("请求机器人自动回复：", request.toString());
            Logger.logDebug("请求机器人自动回复结果：", result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBean;
    }

    public <T> ResponseBean<T> callLambda(String api, Object request, Class<T> tClass) {
        ResponseBean<T> responseBean = new ResponseBean<>();
        try {
            // No success check is made, so the status is always null and callers must inspect the
            // object themselves.
            T result = invokeLambda(api, request, tClass);
            responseBean.setObject(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBean;
    }

    private static InvokeRequest buildInvokeRequest(String api, Object request, JsonDataBinder dataBinder) {
        InvokeRequest invokeRequest = new InvokeRequest();
        // api is used as the Lambda function name exactly as given.
        invokeRequest.setFunctionName(api);
        invokeRequest.setPayload(ByteBuffer.wrap(dataBinder.serialize(request)));
        return invokeRequest;
    }

    public static void describeThing(String thingName, MethodChannel.Result callback) {
        TaskExecutor.execute(new DescribeThingTask(thingName, callback));
    }

    public static ResponseBean<BaseLambdaResultInfo> submitQuestion(QuestionRequest2 request) {
        ResponseBean<BaseLambdaResultInfo> responseBean = new ResponseBean<>();
        try {
            BaseLambdaResultInfo result = invokeLambda("YGCS_User_Submit_Question", request, BaseLambdaResultInfo.class);
            responseBean.setObject(result);
            if (result.getRequest_Result().equalsIgnoreCase("success")) {
                responseBean.setSuccess();
            }
            Logger.logDebug("用户发起提问：", request.toString());
            Logger.logDebug("用户发起提问结果：", result.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBean;
    }
}
