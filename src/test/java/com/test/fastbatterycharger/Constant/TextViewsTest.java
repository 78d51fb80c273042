/*
 * Robolectric checks for two helpers of the Constant package: the Roboto text views must load a
 * typeface other than the default, and TextWrapper.wrapText must split text at a given width.
 */
package com.test.fastbatterycharger.Constant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewsTest {

    @Test
    public void fontViewsLoadTheirAssetFonts() {
        Context context = RuntimeEnvironment.getApplication();
        // Both views are built straight from the application context, with no layout involved.
        for (Typeface face : new Typeface[]{new RobotoTextViewBold(context).getTypeface(), new RobotoTextViewLight(context).getTypeface()}) {
            assertNotNull(face);
            assertNotEquals(Typeface.DEFAULT, face);
        }
    }

    @Test
    public void wrapTextGivesTheFittingWordsAndTheLeftover() {
        Paint paint = new Paint();
        // Widths come from the same Paint that wrapText receives, so the expected figures hold
        // whatever font metrics the test environment uses.
        float word = paint.measureText("aa"), space = paint.measureText(" ");
        // Room for two words and a half: the third word does not fit.
        assertArrayEquals(new Object[]{"aa bb ", word / 2},
                TextWrapper.wrapText("aa bb cc", paint, space, 2 * word + space + word / 2));
        // When every word fits, the whole text comes back and the leftover is Float.MIN_VALUE
        // rather than a width.
        assertArrayEquals(new Object[]{"aa bb cc", Float.MIN_VALUE},
                TextWrapper.wrapText("aa bb cc", paint, space, 10 * word));
    }
}
