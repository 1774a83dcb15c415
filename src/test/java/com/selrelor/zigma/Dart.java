/*
 * Registers itself as the Dart side of a FlutterView so tests can drive the platform code the way
 * Flutter would. call hands the view a fresh Reply and returns it at once, and the test then waits
 * until the Reply's count rises. After listen(), events pushed on platform_2_flutter collect in
 * events. Every method call the platform sends toward Dart, from construction on, collects in
 * calls.
 */
package com.selrelor.zigma;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Plays the missing Dart side on a FlutterView: calls methods, listens to events, records calls from Java. */
public class Dart implements FlutterView.DartSide, EventChannel.EventSink {
    public final FlutterView view;
    /**
     * Successful events are stored as received, so tests match them by equals against maps built
     * by event(); error events are stored as strings instead.
     */
    public final List<Object> events = new ArrayList<>();
    /** Calls from Java: {channel, method, arguments}. */
    public final List<Object[]> calls = new ArrayList<>();

    public Dart(FlutterView view) {
        this.view = view;
        // Registering here, before listen(), means calls the platform makes toward Dart are
        // recorded even by an object that never subscribes to events.
        view.setDartSide(this);
    }

    public Dart listen() {
        view.listen("platform_2_flutter", null, this);
        return this;
    }

    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // The Reply may already be answered when callMethod returns, or may be answered later from
        // another thread; its count stays 0 until then.
        view.callMethod(channel, method, arguments, reply);
        return reply;
    }

    public Reply call(String method, Object arguments) {
        return call("flutter_2_platform", method, arguments);
    }

    /**
     * For example, event("home/marker", "x") builds {type=home/marker, body=x}, which equals a
     * platform event map holding those two entries.
     */
    public static HashMap<String, Object> event(String type, Object body) {
        return args("type", type, "body", body);
    }

    /** Runs main-thread work until the condition holds, giving worker threads up to 20 s. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each pass first idles the main looper so work posted there runs, then checks the
        // condition, and only then checks the 20 s deadline, so a condition met in the last pass
        // still returns normally.
        for (long end = System.currentTimeMillis() + 20000; ; Thread.sleep(5)) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /**
     * Arguments alternate key and value: args("a", 1, "b", 2) gives {a=1, b=2}. An odd count
     * throws on the missing value, a non-String key throws ClassCastException, and a repeated key
     * keeps its last value.
     */
    public static HashMap<String, Object> args(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Stores a signed-in user's login and identity info as the Dart side does. */
    public void signIn() {
        HashMap<String, Object> login = new HashMap<>();
        login.put("user_account", "ann");
        login.put("password", "pw");
        login.put("s3_bucekt_name", "bucket-1");
        login.put("place_num", "3");
        // Neither reply is awaited, so signIn returns without knowing whether either save
        // succeeded.
        call("save_login_credentials", login);
        HashMap<String, Object> identity = new HashMap<>();
        identity.put("Developer_Provider_Name", "login.zigma");
        identity.put("Identity_Pool_Id", "eu-west-1:pool");
        identity.put("Token", "t");
        identity.put("Identity_Id", "eu-west-1:ann");
        identity.put("End_Point", "iot.example");
        identity.put("Region_Info", "eu-west-1");
        HashMap<String, Object> args = new HashMap<>();
        args.put("identity_info", identity);
        args.put("mqtt_client_id", "ann-phone");
        call("save_identity_info", args);
    }

    @Override
    public void onMethodCall(String channel, String method, Object arguments, MethodChannel.Result callback) {
        // The callback is never answered, so platform code waiting on a result from Dart gets
        // none.
        calls.add(new Object[]{channel, method, arguments});
    }

    @Override
    public void success(Object event) {
        events.add(event);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Flattened to text, an error event never equals a map built by event().
        events.add("error " + errorCode + ": " + errorMessage);
    }

    @Override
    public void endOfStream() {
    }

    /** One call's reply. */
    public static class Reply implements MethodChannel.Result {
        /**
         * Incremented by every kind of answer, so 0 means no answer yet and a value above 1 means
         * the same call was answered more than once.
         */
        public int count;
        public Object value;
        public String errorCode;
        public Object errorDetails;
        public boolean notImplemented;
        public boolean onMainThread;

        @Override
        public void success(Object result) {
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
            count++;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            onMainThread = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
            count++;
            this.errorCode = errorCode;
            this.errorDetails = errorDetails;
        }

        @Override
        public void notImplemented() {
            count++;
            notImplemented = true;
        }

        @Override
        public String toString() {
            // Checks run in order: not implemented first, then an error if errorCode is set, else
            // success; an error with code "E" and no details prints "error E null".
            return notImplemented ? "not implemented" : errorCode != null ? "error " + errorCode + " " + errorDetails : "success " + value;
        }
    }
}
