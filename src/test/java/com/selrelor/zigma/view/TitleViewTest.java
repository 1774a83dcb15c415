/*
 * Builds a TitleView in a Robolectric activity with native graphics, sets its title, makes its
 * IndicatorView visible, then measures and lays it out at 360 px wide. It checks the centre text,
 * that the height reaches the title_height dimension and that the indicator is square. It then
 * draws the indicator onto a white bitmap and counts grey pixels to show that something was
 * painted.
 */
package com.selrelor.zigma.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.selrelor.zigma.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleViewTest {

    @Test
    public void titleInflatesAndDrawsItsSpinner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleView title = new TitleView(activity, Robolectric.buildAttributeSet().build());
        title.setTitle("Chat");
        IndicatorView indicator = title.findViewById(R.id.indicator_view);
        indicator.setVisibility(View.VISIBLE);
        activity.setContentView(title);

        // The width is fixed at 360 and the height is left unspecified, so the view chooses its
        // own height.
        title.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The layout pass gives the indicator a non-zero width and height; createBitmap below
        // throws on zero sizes.
        title.layout(0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
        assertEquals("Chat", ((TextView) title.findViewById(R.id.title_center_txt)).getText().toString());
        assertTrue(title.getMeasuredHeight() >= activity.getResources().getDimensionPixelSize(R.dimen.title_height));
        assertEquals(indicator.getMeasuredWidth(), indicator.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        // The background is opaque white, so any pixel the indicator leaves untouched fails the
        // darkness test below.
        bitmap.eraseColor(0xFFFFFFFF);
        indicator.draw(new Canvas(bitmap));
        // The layout gives the spinner its styleable colour, grey.
        int grey = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // darker than the view's own default colour, 0xFFF3F3F3
                if ((p & 0xFF) < 0xA0 && (p & 0xFF) == ((p >> 8) & 0xFF) && (p & 0xFF) == ((p >> 16) & 0xFF)) {
                    grey++;
                }
            }
        }
        assertNotEquals(0, grey);
    }
}
