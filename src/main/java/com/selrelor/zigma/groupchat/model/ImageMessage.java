package com.selrelor.zigma.groupchat.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.selrelor.zigma.groupchat.ImageViewActivity;
import com.selrelor.zigma.groupchat.MessageAdapter;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

import java.io.File;

/**
 * An image message. The original is sent when isOri is true, otherwise a compressed one.
 */
public class ImageMessage extends ChatMessage {
    private static final int ORIGINAL_LEVEL = 0;
    private static final int COMPRESSED_LEVEL = 1;
    /**
     * The row shows the image scaled down to about this many pixels on its longer side.
     */
    private static final int PREVIEW_SIZE = 300;

    /** A received or stored message. */
    public ImageMessage(TIMMessage message) {
        super(message);
    }

    public ImageMessage(String path, boolean isOri) {
        super(new TIMMessage());
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        elem.setLevel(isOri ? ORIGINAL_LEVEL : COMPRESSED_LEVEL);
        message.addElement(elem);
    }

    @Override
    public void showMessage(MessageAdapter.MessageViewHolder holder, final Context context) {
        final String path = ((TIMImageElem) message.getElement(0)).getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / PREVIEW_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        ImageView view = new ImageView(context);
        view.setImageBitmap(bitmap);
        // A tap shows the picture full screen; ImageViewActivity finds it by name in CacheFiles'
        // folder, where the chat keeps shot and picked pictures.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ImageViewActivity.class)
                        .putExtra("filename", new File(path).getName()));
            }
        });
        getBubble(holder).addView(view);
    }
}
