// Stand-in for Flutter's v1 FlutterActivity: an Activity whose content is the FlutterView (here the
// in-process messenger) and which hands plugins their Registrar.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

import java.util.ArrayList;
import java.util.List;

public class FlutterActivity extends Activity implements PluginRegistry {
    private FlutterView flutterView;
    private final List<RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view runs no Dart code, unlike Flutter's, which starts the engine.
        flutterView = new FlutterView(this);
        setContentView(flutterView);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    /**
     * A reused plugin key is accepted here; Flutter throws IllegalStateException.
     */
    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterActivity.this;
            }

            @Override
            public Context context() {
                return getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return flutterView;
            }

            @Override
            public Registrar addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
                permissionListeners.add(listener);
                return this;
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (RequestPermissionsResultListener listener : permissionListeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
    }
}
