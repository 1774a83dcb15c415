// Stand-in for the AWS Lambda client: invoke() runs an in-process function registered by name,
// which computes the reply from the request's payload. The registry starts with the functions the
// app's typed calls use; tests may register more. An unknown name fails as the service does.
package com.amazonaws.services.lambda;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.lambda.model.InvokeRequest;
import com.amazonaws.services.lambda.model.InvokeResult;
import com.amazonaws.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Functions run in this process from the registry below, so the constructor's credentials and
 * configuration and the region from setRegion are ignored, while the SDK client sends each call to
 * the service.
 */
public class AWSLambdaClient {
    /** A function: the request payload in, the reply out (both UTF-8 text). */
    public interface Function {
        String handle(String payload) throws Exception;
    }

    private static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<>();

    static {
        register("WeBack_Get_User_Sig", payload -> {
            String identifier = text(payload, "Identifier");
            if (identifier == null) {
                return failure("Identifier is missing");
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            StringBuilder sig = new StringBuilder();
            for (byte b : digest.digest(("sig:" + identifier).getBytes(StringUtils.UTF8))) {
                sig.append(String.format("%02x", b));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("Sig", sig.toString());
            return reply.toString();
        });
        register("YGCS_User_Submit_Question", payload -> {
            JsonElement info = JsonParser.parseString(payload).getAsJsonObject().get("Question_Info");
            if (text(payload, "IM_Identifier") == null || info == null || !info.isJsonObject()
                    || info.getAsJsonObject().size() == 0) {
                return failure("IM_Identifier and Question_Info are required");
            }
            return success().toString();
        });
        register("YGCS_User_Problem_Solved", payload ->
                text(payload, "IM_Identifier") == null ? failure("IM_Identifier is missing") : success().toString());
        register("WeBack_Customer_Service_Auto_Response", payload -> {
            String question = text(payload, "Text");
            if (question == null) {
                return failure("Text is missing");
            }
            JsonObject link = new JsonObject();
            link.addProperty("Type", "FAQ");
            link.addProperty("Key", question);
            link.addProperty("Value", question);
            link.addProperty("Url", "https://faq.invalid/search?q=" + URLEncoder.encode(question, "UTF-8"));
            JsonArray links = new JsonArray();
            links.add(link);
            JsonObject data = new JsonObject();
            data.addProperty("ResponseText", "About \"" + question + "\": see the FAQ entry below.");
            data.add("SuperLink", links);
            JsonObject reply = success();
            reply.add("ResponseData", data);
            return reply.toString();
        });
    }

    private Region region;

    public AWSLambdaClient(AWSCredentialsProvider credentialsProvider, ClientConfiguration clientConfiguration) {
    }

    public static void register(String functionName, Function function) {
        FUNCTIONS.put(functionName, function);
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public InvokeResult invoke(InvokeRequest request) {
        Function function = FUNCTIONS.get(request.getFunctionName());
        if (function == null) {
            throw new AmazonServiceException("ResourceNotFoundException",
                    "Function not found: " + request.getFunctionName());
        }
        ByteBuffer in = request.getPayload().duplicate();
        byte[] payload = new byte[in.remaining()];
        in.get(payload);
        String reply;
        // A throwing function still yields a result whose payload is an errorMessage and errorType
        // object; unlike the SDK result, nothing marks it as a function error.
        try {
            reply = function.handle(new String(payload, StringUtils.UTF8));
        } catch (Exception e) {
            // A function that throws still answers, with the error as its reply.
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", String.valueOf(e.getMessage()));
            error.addProperty("errorType", e.getClass().getSimpleName());
            reply = error.toString();
        }
        InvokeResult result = new InvokeResult();
        result.setPayload(ByteBuffer.wrap(reply.getBytes(StringUtils.UTF8)));
        return result;
    }

    /** The named member of a JSON object payload, or null when absent or empty. */
    private static String text(String payload, String name) {
        JsonElement value = JsonParser.parseString(payload).getAsJsonObject().get(name);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("Request_Result", "success");
        return reply;
    }

    private static String failure(String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Request_Result", "fail");
        reply.addProperty("Fail_Reason", reason);
        return reply.toString();
    }
}
