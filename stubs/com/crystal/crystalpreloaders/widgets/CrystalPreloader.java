// Stand-in for crystalpreloaders' CrystalPreloader (not served): a view showing a plain circle.
package com.crystal.crystalpreloaders.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrystalPreloader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 152, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a still circle; the library view animates a loader.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
