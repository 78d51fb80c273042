package com.test.fastbatterycharger.Constant;

import android.graphics.Paint;

/**
 * wrapText returns {line that fits, leftover px}. A leftover of Float.MIN_VALUE means the whole
 * text fits and needs no justification.
 */
public class TextWrapper {

    final static Paint paint = new Paint();

    /**
     * Measure how much space left after wraping text The text and space are
     * represented in pixel
     * 
     * 
     * @param text
     * @param textPaint
     * @param spaceLengthPixel
     * @param maxWidthPixel
     * @return the fitting text and the space left over
     */
    public static Object[] wrapText(final String text,
            final Paint textPaint, final float spaceLengthPixel,
            final float maxWidthPixel) {

        String stringLine = "";

        // Break into lines

        float remaining = maxWidthPixel;
        // Splits on single whitespace characters, so runs of spaces produce empty words of zero
        // width.
        String[] perLineArray = text.split("\\s");

        Object[] result = null;
        int length = perLineArray.length;

        for (int i = 0; i < length; i++) {
            String wordStr = perLineArray[i];

            float widthOfWord = textPaint.measureText(wordStr);
            remaining -= widthOfWord;

            // Example: width 100, space 5, three 30 px words. The third word drives the remaining
            // width to 0, so the result is "w1 w2 " and 0+30+5 = 35.
            if (remaining <= 0) {
                result = new Object[2];
                result[0] = stringLine;
                result[1] = remaining + widthOfWord + spaceLengthPixel;
                return result;
            }

            stringLine = stringLine + wordStr + " ";

            remaining -= spaceLengthPixel;

        }
        if (textPaint.measureText(text) <= maxWidthPixel) {
            result = new Object[2];
            result[0] = text;
            // Float.MIN_VALUE is the smallest positive float, and callers test for it by exact
            // equality.
            result[1] = Float.MIN_VALUE;
        } else {
            result = new Object[2];
            result[0] = stringLine;
            result[1] = remaining;
        }
        return result;

    }

}
