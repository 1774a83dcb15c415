package com.selrelor.zigma;

import io.flutter.plugin.common.EventChannel;

/**
 * The "platform_2_flutter" stream: events go to the Dart side while it listens.
 */
class EventStreamHandler implements EventChannel.StreamHandler {
    EventStreamHandler(MainActivity activity) {
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        ChannelResults.setEventSink(events);
    }

    @Override
    public void onCancel(Object arguments) {
        ChannelResults.setEventSink(null);
    }
}
