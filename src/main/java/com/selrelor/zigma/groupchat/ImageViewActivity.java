/*
 * Full-screen viewer for a cached image: the name from the "filename" extra is resolved through
 * CacheFiles, decoded at reduced size and rotated by its EXIF orientation. BaseActivity's hooks
 * set this up: getLayoutId also turns on the fullscreen window flag, and initTitleBar does the
 * loading and attaches ImageViewCloseListener to the root view.
 */
package com.selrelor.zigma.groupchat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.selrelor.zigma.R;
import com.selrelor.zigma.activity.BaseActivity;
import com.selrelor.zigma.groupchat.util.CacheFiles;

import java.io.IOException;

public class ImageViewActivity extends BaseActivity {

    // Decodes the image at half the screen size and applies the EXIF rotation
    private Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the width and height; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int width;
        int height;
        // The target box keeps the image's aspect ratio: landscape images get half the display
        // width, others half the display height. Example: 4000x3000 on a 1080-wide display gives
        // width 540 and height 540*3000/4000 = 405.
        if (outWidth > outHeight) {
            width = getWindowManager().getDefaultDisplay().getWidth() / 2;
            height = (width * outHeight) / outWidth;
        } else {
            height = getWindowManager().getDefaultDisplay().getHeight() / 2;
            width = (outWidth * height) / outHeight;
        }
        // sampleSize doubles while both halved dimensions divided by it exceed the target,
        // stopping once either fits. Example: for 4000x3000 into 540x405 the halves are 2000 and
        // 1500; at 1 and 2 both exceed, at 4 the height 375 fits, so the decode is 1000x750.
        int sampleSize = 1;
        if (outHeight > height || outWidth > width) {
            int halfWidth = outWidth / 2;
            int halfHeight = outHeight / 2;
            while (true) {
                if (halfHeight / sampleSize <= height || halfWidth / sampleSize <= width) {
                    break;
                }
                sampleSize *= 2;
            }
        }
        try {
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                // Only the 180 and 90 degree tags rotate the bitmap; any other value leaves it as
                // decoded.
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180.0f);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90.0f);
                }
                // The last argument true asks for filtering while the matrix is applied.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // A null decode means the file could not be read: a toast is shown and null leaves the
            // ImageView empty.
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            return null;
        } catch (IOException e) {
            // An EXIF read failure also returns null, but without a toast, even though the pixels
            // were decoded.
            return null;
        }
    }

    @Override
    protected void initViews(){

    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void initTitleBar() {
        findViewById(R.id.root).setOnClickListener(new ImageViewCloseListener(this));
        String filename = getIntent().getStringExtra("filename");
        ImageView imageView = (ImageView) findViewById(R.id.image);
        Bitmap bitmap = loadScaledBitmap(CacheFiles.getFilePath(filename));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_image_view;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void refreshData() {

    }
}
