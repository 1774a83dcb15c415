package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrelor.zigma.groupchat.MessageAdapter;
import com.selrelor.zigma.groupchat.VideoActivity;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

/**
 * A file message; without a file name the name is the last part of the path.
 */
public class FileMessageBuilder extends ChatMessage {

    /** A received or stored message. */
    public FileMessageBuilder(TIMMessage message) {
        super(message);
    }

    public FileMessageBuilder(String path) {
        this(path, new File(path).getName());
    }

    public FileMessageBuilder(String path, String fileName) {
        super(new TIMMessage());
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        elem.setFileName(fileName);
        message.addElement(elem);
    }

    @Override
    public void showMessage(MessageAdapter.MessageViewHolder holder, final Context context) {
        final TIMFileElem elem = (TIMFileElem) message.getElement(0);
        TextView view = new TextView(context);
        view.setText(elem.getFileName());
        // A video, as the chat sends them from the camera and the album, plays on a tap.
        if (elem.getFileName().endsWith(".mp4")) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, VideoActivity.class).putExtra("path", elem.getPath()));
                }
            });
        }
        getBubble(holder).addView(view);
    }
}
