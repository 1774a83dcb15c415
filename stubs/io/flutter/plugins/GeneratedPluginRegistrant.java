// Stand-in for Flutter's generated plugin registrant: the Dart side's own plugins are not part of
// this project, so it registers none.
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    public static void registerWith(PluginRegistry registry) {
    }
}
