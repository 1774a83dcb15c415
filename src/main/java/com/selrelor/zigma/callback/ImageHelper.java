/*
 * Moves the user's square profile image between the device and S3 and returns the results over a
 * Flutter method channel. buildCropIntent must run before pickAndCropImage, because it stores the
 * crop output URI that pickAndCropImage reads. The cropped bitmap is saved as a PNG named after
 * the login name and then uploaded. downloadImage stores the object key in static state, and
 * uploadImage, getImageUrl and both transfer listeners read it back, so an upload targets whatever
 * key the last download set.
 */
package com.selrelor.zigma.callback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.selrelor.zigma.ChannelResults;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.constants.S3BucketHelper;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.BitmapUtils;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.utils.StoragePaths;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * Pixel size requested from the crop activity; the two values are equal, so the output matches
     * the 1:1 aspect asked for.
     */
    private static int cropWidth = 480;
    private static int cropHeight = 480;
    /**
     * Set only by downloadImage and null until a download has started.
     */
    private static String s3Key;
    private static Uri cropOutputUri;

    public ImageHelper() {}

    /**
     * 下载的图片路径
     */
    static String getDownloadKey() {
        return s3Key;
    }

    /**
     * 文件路径
     */
    public static String getLocalImagePath() {
        return StoragePaths.getInstance().getImageDirectory() + generateFileName() + ".png";
    }

    /**
     * 下载图片路径
     */
    public static String getImageUrl() {
        return AwsClientManager.getInstance().getS3Client().getResourceUrl(S3BucketHelper.getBucket(), getS3Key());
    }

    /**
     * 下载图片的文件路径
     */
    public static String getS3Key () {
        return s3Key;
    }

    /**
     * 生成文件名称
     */
    private static String generateFileName() {
        // URL-safe Base64 without padding or line breaks keeps the name usable in a path; a login
        // name of abc gives YWJj, so the file is YWJj.png in the image directory.
        String encodedString = Base64.encodeToString(AppPreferences.getInstance().getLoginName().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return encodedString;
    }

    public static void downloadImage(final int retryCount, final String objectKey, MethodChannel.Result result) {
        // The transfer listeners call back with one less retry each time; once the count is
        // negative, the Flutter result gets null instead of another attempt.
        if (retryCount < 0) {
            ChannelResults.sendResult(result, null);
            return;
        }
        if (objectKey == null) {
            Log.e("", "s3 file path is null");
            return;
        }
        Logger.logDebug("图片的文件路径", objectKey);
        // Stored before the transfer starts because DownloadListener reads this key again when it
        // retries.
        s3Key = objectKey;
        File localFile = new File(getLocalImagePath());

        if (AwsClientManager.getInstance().getUploadTransferUtility() == null) {
            return;
        }

        TransferObserver observer = AwsClientManager.getInstance().getUploadTransferUtility().download(s3Key, localFile);
        observer.setTransferListener(new DownloadListener(result, retryCount));
    }

    public static void uploadImage(final int retryCount, MethodChannel.Result result) {
        if (retryCount < 0) {
            ChannelResults.sendResult(result, null);
            return;
        }
        File file = new File(getLocalImagePath());
        if (!file.exists()) {
            return;
        }
        // The object gets a public-read ACL; on completion UploadListener returns the resource URL
        // from getImageUrl together with the bytes.
        TransferObserver observer = AwsClientManager.getInstance().getUploadTransferUtility().upload(getS3Key(), file, CannedAccessControlList.PublicRead);
        Logger.logDebug("上传的路径：", getS3Key());
        observer.setTransferListener(new UploadListener(result, retryCount));
    }

    public static Intent buildCropIntent(Uri originalUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(originalUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1); //x轴比例缩放
        intent.putExtra("aspectY", 1); //y轴比例缩放
        intent.putExtra("outputX", cropWidth); //输出x 单位像素
        intent.putExtra("outputY", cropHeight); //输出y 单位像素
        // Grant permission to access content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //生成对裁剪文件的引用
        cropOutputUri = Uri.fromFile(new File(StoragePaths.getInstance().getCropOutputPath()));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("scale", true);
        // With return-data false the crop activity writes its result to the EXTRA_OUTPUT file
        // rather than returning a bitmap in the result intent.
        intent.putExtra("return-data", false);
        return intent;
    }

    public static void pickAndCropImage(Activity activity, MethodChannel.Result result) {
        Bitmap bitmap = null;
        try {
            // A failure while reading, cropping or saving sends null to Flutter. On success the
            // result comes later from UploadListener, after at most six attempts (retry count 5
            // down to 0).
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), cropOutputUri);
            //裁剪圖片
            bitmap = BitmapUtils.cropAndScale(bitmap, 140.0F);
            saveBitmap(bitmap);
            uploadImage(5, result);
        } catch (Exception e) {
            e.printStackTrace();
            ChannelResults.sendResult(result, null);
        }
    }

    private static void saveBitmap(Bitmap bitmap) throws IOException {
        String path= getLocalImagePath();
        File targetFile=new File(path);
        //檔案已存在則先刪除
        if(targetFile.exists()){
            targetFile.delete();
        }
        //開啟輸出框，寫入檔案
        FileOutputStream out=new FileOutputStream(targetFile);
        // PNG is lossless, so Android ignores the quality argument of 90.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.flush();
        out.close();
    }
}
