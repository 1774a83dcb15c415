/*
 * Static helpers that crop, scale, rotate, round, desaturate, encode and decode Android bitmaps,
 * plus a raw file reader. The transforms return a bitmap from Bitmap.createBitmap or from a new
 * ARGB_8888 canvas target, except cropToSquare, which hands back its argument when it is already
 * square. The composite helpers chain the basic ones: cropAndScale runs cropToSquare and then
 * scale, toCircle goes through the fractional roundCorners into the pixel version, and
 * decodeBitmapSquare uses the two-pass sampled decode built on calculateSampleSize.
 */
package com.selrelor.zigma.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * radius is a fraction of the shorter edge, truncated to whole pixels: a 200x100 bitmap with
     * 0.5 gives (int)(100*0.5) = 50, so each corner arc has a 50 px radius.
     */
    public static Bitmap roundCorners(Bitmap bmp, float radius){
        float smallEdge=Math.min(bmp.getWidth(),bmp.getHeight());
        int px = (int) (smallEdge * radius);
        return roundCorners(bmp,px);
    }

    /**
     * Keeps the centred square whose side is the shorter edge. An already square input is returned
     * as the same instance, not a copy, so a caller must not recycle the input while still using
     * the result.
     */
    public static Bitmap cropToSquare(Bitmap bmp){
        if (bmp.getWidth()==bmp.getHeight()){
            return bmp;
        }
        int smallEdge=Math.min(bmp.getWidth(),bmp.getHeight());
        Bitmap squareBitmap=null;
        if (bmp.getWidth()>bmp.getHeight()){
            // For 300x200 the offset is 50, so columns 50 to 249 are kept; an odd difference such
            // as 301x200 truncates to 50 and leaves the extra column on the right.
            int cropOffset=(bmp.getWidth()-bmp.getHeight())/2;
            squareBitmap = Bitmap.createBitmap(bmp, cropOffset, 0, smallEdge, smallEdge);
        }else {
            int cropOffset=(bmp.getHeight()-bmp.getWidth())/2;
            squareBitmap = Bitmap.createBitmap(bmp, 0, cropOffset, smallEdge, smallEdge);
        }
        return squareBitmap;
    }

    /**
     * width is the target side in pixels: for width 100, a 300x200 bitmap is cropped to 200x200
     * and then scaled by 100/200 = 0.5 to 100x100.
     */
    public static Bitmap cropAndScale(Bitmap bmp,float width){
        Bitmap croppedBitmap=cropToSquare(bmp);
        float widthScale=width/croppedBitmap.getWidth();
        return scale(croppedBitmap,widthScale);
    }

    public static Bitmap rotate180(Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        Bitmap resultBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        return resultBmp;
    }

    /**
     * With the fraction 0.5 the corner radius is half the shorter edge, so a square input becomes
     * a circle, while a non-square one keeps straight sides along its longer edges.
     */
    public static Bitmap toCircle(Bitmap bmp) {
        return  roundCorners(bmp,0.5f);
    }

    /**
     * radius is in pixels. The rounded rectangle is drawn first as an opaque mask with the default
     * paint, and SRC_IN then keeps the source pixels only where that mask is, leaving the corners
     * transparent.
     */
    public static Bitmap roundCorners(Bitmap bmp, int radius) {

        Bitmap targetBitmap = Bitmap.createBitmap(bmp.getWidth(),
                bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        final RectF rectF = new RectF(rect);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Must be set after the mask is drawn; if set earlier, the mask itself would be drawn with
        // SRC_IN over an empty target and nothing would show.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);
        canvas.save();
        return targetBitmap;
    }

    /**
     * Saturation 0 maps each pixel to a grey of its luminance and keeps alpha; the result is
     * ARGB_8888 whatever the source config.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * Both axes use the same factor, so the aspect ratio is kept: 0.5 turns 400x300 into 200x150.
     */
    public static Bitmap scale(Bitmap bitmap,float scale){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return resizeBmp;
    }

    /**
     * Returns null for a null bitmap, otherwise the PNG bytes; PNG is lossless, so the quality
     * value 100 does not change the output.
     */
    public static byte[] toPngBytes(Bitmap bmp){
        byte[] byteArray=null;
        if (bmp==null){
            return byteArray;
        }
        ByteArrayOutputStream bOutStream=new ByteArrayOutputStream();
        try {
            bmp.compress(Bitmap.CompressFormat.PNG,100,bOutStream);
            // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray below still
            // returns the written bytes.
            bOutStream.close();
        } catch (IOException e) {
        }
        byteArray=bOutStream.toByteArray();
        return byteArray;
    }


    /**
     * A null array yields null; BitmapFactory also returns null when the bytes are not a decodable
     * image.
     */
    public static Bitmap decodeBitmap(byte[] bytes){
        if (bytes == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }

    /**
     * Only the sampling uses a square bound; the decoded bitmap keeps the image's own aspect
     * ratio.
     */
    public static Bitmap decodeBitmapSquare(byte[] bytes, int squareLen){
        return decodeBitmapSampled(bytes,squareLen,squareLen);
    }

    /**
     * Two passes over the same bytes: the first, with inJustDecodeBounds, only fills outWidth and
     * outHeight without allocating pixels, and the second decodes with the computed inSampleSize.
     * bytes must not be null, since bytes.length is read without a check.
     */
    public static Bitmap decodeBitmapSampled(byte[] bytes, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
    }

    /**
     * Returns the smaller of the two ratios, at least 1: 4000x3000 with 1000x1000 requested gives
     * ratios 4 and 3, so 3. Both divisions are integer (1900/1000 gives 1), so adding 0.5 leaves
     * the whole value unchanged. A zero reqWidth or reqHeight throws ArithmeticException.
     */
    public static int calculateSampleSize(int width, int height,
                                          int reqWidth, int reqHeight) {
        float widthScale = width / reqWidth;
        float heightScale = height / reqHeight;
        float scale=widthScale>heightScale?heightScale:widthScale;
        int outScale = (int)(scale + 0.5f);
        if(outScale <=1){
            outScale = 1;
        }
        return outScale;
    }

    /**
     * Along each axis where the source is at least as large as the output, a centred output-sized
     * span is copied 1:1; where it is smaller, the whole source span is stretched to fill the
     * output. The four branches cover every combination, so the initial srcRect is always
     * replaced.
     */
    public static Bitmap centerCropToSize(Bitmap resource, int outWidth, int outHeight) {
        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        RectF outRect = new RectF(0,0, outWidth, outHeight);
        Rect srcRect = new Rect(0, 0, outWidth, outHeight);
        // For 400x300 into 200x200 the window is (100, 50, 300, 250).
        if (resource.getWidth() >= outWidth && resource.getHeight() >= outHeight) {
            // 原图宽、高大于等于输出宽高
            srcRect = new Rect((resource.getWidth() - outWidth)/2, (resource.getHeight() - outHeight)/2, outWidth + (resource.getWidth() - outWidth)/2 , (resource.getHeight() - outHeight)/2 + outHeight);
        }else if (resource.getWidth() < outWidth && resource.getHeight() >= outHeight) {
            // 原图宽小于输出宽
            srcRect = new Rect(0,  (resource.getHeight() - outHeight)/2, resource.getWidth(), (resource.getHeight() - outHeight)/2 + outHeight);
        }else if (resource.getWidth() >= outWidth && resource.getHeight() < outHeight) {
            // 原图高小于输出高
            srcRect = new Rect((resource.getWidth() - outWidth)/2, 0, (resource.getWidth() - outWidth)/2 + outWidth, resource.getHeight());
        }else if (resource.getWidth() < outWidth && resource.getHeight() < outHeight) {
            //原图宽、高小于输出宽、高
            srcRect = new Rect(0, 0, resource.getWidth(), resource.getHeight());
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);//这里的颜色不会显示出来，但不能删掉
        // The opaque rectangle gives SRC_IN a full destination, so the bitmap drawn next replaces
        // it everywhere; over a transparent destination SRC_IN would leave the output transparent.
        canvas.drawRect(outRect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(resource, srcRect, outRect, paint);
        return output;
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. Any IOException, a missing file
     * included, makes it return null; the try-with-resources closes the input stream in both
     * cases.
     */
    public static byte[] readFileBytes(String filePath){
        byte[] bytes =null;
        try (FileInputStream fis = new FileInputStream(new File(filePath))) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bytes = bos.toByteArray();
            bos.close();
        }catch (IOException ignore){

        }
        return bytes;
    }


}
