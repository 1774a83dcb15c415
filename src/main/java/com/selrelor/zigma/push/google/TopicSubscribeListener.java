package com.selrelor.zigma.push.google;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

final class TopicSubscribeListener implements OnCompleteListener<Void> {

    /**
     * Held so the completion can answer the Flutter call. onComplete replies whether the task
     * succeeded, once per completion.
     */
    final MethodChannel.Result result;

    TopicSubscribeListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            Logger.logDebug("订阅Google", "主题失败");
        } else {
            Logger.logDebug("订阅Google", "主题成功");
        }
        ChannelResults.reply(result, task.isSuccessful());
    }
}
