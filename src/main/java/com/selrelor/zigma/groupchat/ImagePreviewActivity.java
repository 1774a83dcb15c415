/*
 * Shows the image at the path extra scaled to the display, with a check box for sending the
 * original size. initData reads the path, wires the title bar action to
 * ImagePreviewConfirmListener and calls loadImage. loadImage checks the file, picks a power-of-two
 * sample size, decodes the image, scales it to a page size of the same aspect ratio and applies
 * EXIF rotation.
 */
package com.selrelor.zigma.groupchat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.ui.TemplateTitle;
import com.selrelor.zigma.utils.Logger;

import java.io.File;
import java.io.IOException;

public class ImagePreviewActivity extends ChatBaseActivity {
    String imagePath;
    /**
     * Original-size check box; loadImage puts the file size in its label.
     */
    CheckBox oriCheckBox;

    private void loadImage() {
        // An empty path leaves the screen open and blank, while a missing file finishes it.
        if (imagePath.equals("")) {
            return;
        }
        File checkFile = new File(imagePath);
        if (checkFile.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            // Finish when the file does not decode as an image (outWidth is -1 then).
            if (opts.outWidth <= 0) {
                finish();
                return;
            }
            long length = checkFile.length();
            // For a zero-length file the size is estimated as width × height / 3; for example,
            // 1200×900 gives 360,000, shown as 351K.
            if (length == 0) {
                length = opts.outWidth * opts.outHeight / 3;
            }
            int inSampleSize = 1;
            int oriwidth = opts.outWidth;
            int oriheight = opts.outHeight;
            int pagewidth;
            int pageheight;
            // The page keeps the image's aspect ratio, filling the display width for landscape
            // images and the display height otherwise; a 4000×3000 image on a 1080-wide display
            // gives 1080×810.
            if (oriwidth > oriheight) {
                pagewidth = getWindowManager().getDefaultDisplay().getWidth();
                pageheight = oriheight * pagewidth / oriwidth;
            } else {
                pageheight = getWindowManager().getDefaultDisplay().getHeight();
                pagewidth = oriwidth * pageheight / oriheight;
            }
            // inSampleSize doubles while both half dimensions divided by it still exceed the page.
            // For 4000×3000 the halves 2000 and 1500 pass at 1, but 750 is not above 810 at 2, so
            // the image decodes at 2000×1500.
            if (oriheight > pageheight || oriwidth > pagewidth) {
                final int heightRatio = oriheight / 2;
                final int widthRatio = oriwidth / 2;
                while ((heightRatio / inSampleSize) > pageheight
                        && (widthRatio / inSampleSize) > pagewidth) {
                    inSampleSize *= 2;
                }
            }
            oriCheckBox.setText(getString(R.string.chat_image_preview_ori) + "(" + formatSize(length) + ")");
            try {
                opts.inSampleSize = inSampleSize;
                opts.inJustDecodeBounds = false;
                // The matrix scales the sampled bitmap to the page size: 1080/2000 and 810/1500,
                // both 0.54, in the example.
                float scalex = (float) pagewidth / (oriwidth / inSampleSize);
                float scaley = (float) pageheight / (oriheight / inSampleSize);
                Matrix matrix = new Matrix();
                matrix.postScale(scalex, scaley);
                Bitmap originbitmap = BitmapFactory.decodeFile(imagePath, opts);
                ExifInterface exifInterface = new ExifInterface(imagePath);

                int orintation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the 90 and 180 degree EXIF orientations are rotated; other values keep the
                // image as decoded.
                switch (orintation){
                    case ExifInterface.ORIENTATION_NORMAL:
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180);
                        break;
                }

                originbitmap = Bitmap.createBitmap(originbitmap, 0, 0, originbitmap.getWidth(), originbitmap.getHeight(), matrix, true);
                ImageView imageview = (ImageView) findViewById(R.id.image);
                imageview.setImageBitmap(originbitmap);
            } catch (IOException e) {
                // If ExifInterface throws, the image view is left empty and only a warning is
                // logged.
                Logger.logWarning("look---", getString(R.string.chat_image_preview_load_err));
            }

        } else {
            finish();
            return;
        }

    }

    @Override
    protected void initData() {
        imagePath = getIntent().getStringExtra("path");
        oriCheckBox = (CheckBox) findViewById(R.id.isOri);
        TemplateTitle titleBar = (TemplateTitle) findViewById(R.id.imagePreviewTitle);
        titleBar.setMoreTextAction(new ImagePreviewConfirmListener(this));
        loadImage();
    }

    /**
     * Integer division truncates: 1,536 bytes show as 1K and 3,500,000 bytes as 3M.
     */
    private String formatSize(long length) {
        StringBuilder builder = new StringBuilder();
        if (length < 1024) {
            builder.append(length);
            builder.append("B");
        } else if (length < 1024 * 1024) {
            builder.append(length / 1024);
            builder.append("K");
        } else {
            builder.append(length / 1024 / 1024);
            builder.append("M");
        }
        return builder.toString();
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }
}
