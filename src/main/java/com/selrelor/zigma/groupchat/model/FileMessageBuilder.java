package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.widget.TextView;

import com.selrelor.zigma.groupchat.MessageAdapter;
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
    public void showMessage(MessageAdapter.MessageViewHolder holder, Context context) {
        TextView view = new TextView(context);
        view.setText(((TIMFileElem) message.getElement(0)).getFileName());
        getBubble(holder).addView(view);
    }
}
