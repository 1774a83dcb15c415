// Stand-in for Flutter's v1 FlutterApplication: a plain Application (it would start the engine).
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
