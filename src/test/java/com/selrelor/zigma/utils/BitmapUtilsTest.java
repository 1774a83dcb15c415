/*
 * Checks that BitmapUtils.centerCropToSize turns an 800x200 red source holding one blue marker
 * pixel into a 400x400 output. It runs with Robolectric's native graphics so that pixels are real.
 */
package com.selrelor.zigma.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Test
    public void aWideShortSourceIsCutFromTheCentreAndFillsTheOutput() {
        Bitmap source = Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The centred 200-wide square starts at x=(800-200)/2=300. Doubling it to 400 maps output
        // column 199 back to 300+199/2=399, so the marker is expected there.
        source.setPixel(399, 0, Color.BLUE);

        Bitmap out = BitmapUtils.centerCropToSize(source, 400, 400);

        assertEquals(400, out.getHeight());
        // (200, 399) is the bottom row; red there shows the crop is scaled to fill all 400 rows
        // rather than padded.
        assertEquals(Color.RED, out.getPixel(200, 399));
        assertEquals(Color.BLUE, out.getPixel(199, 0));
    }
}
