/*
 * Draws text justified across the view's padded width when justifyEnabled is set; otherwise
 * AppCompatTextView draws it. onDraw splits the text at newlines and asks TextWrapper.wrapText how
 * much of each paragraph fits. It spreads the leftover pixels evenly between that line's words,
 * then runs the same paragraph again on the unused remainder. When caching is on, the result is
 * rendered into a bitmap that is reused until the text or the size changes.
 */
package com.test.fastbatterycharger.Constant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class JustifyTextView extends AppCompatTextView {

	private Paint paint = new Paint();
	private float spaceWidth = 0, currentX = 0, currentY = 0, lineHeight = 0;
	private String[] lines, words;
	private Object[] wrapResult;
	private float remainingSpace, wordSpacing;

	private float maxWidth = 0;

	private String lineText, currentLine;

	private boolean justifyEnabled = false;
	int lineCount = 0;

	/**
	 * RIGHT makes words start at the right padding edge, with each following word placed further
	 * left.
	 */
	private Align textAlign = Align.RIGHT;

	public JustifyTextView(Context context) {
		super(context);

		// The setPadding override adds 10 to left, right and bottom, so the effective padding is
		// 20, 0, 20, 20.
		setPadding(10, 0, 10, 10);
	}

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setPadding(10, 0, 10, 10);
	}

	public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setPadding(10, 0, 10, 10);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onDraw(Canvas canvas) {
		if (!justifyEnabled) {
			super.onDraw(canvas);
			return;
		}

		// text is drawn into the cache bitmap when caching is on, then copied to the view's canvas
		Canvas textCanvas = canvas;

		// Once cacheBitmap exists, it is drawn as it is on every later call until the text or the
		// view's size changes.
		if (cacheEnabled) {
			if (cacheBitmap != null) {
				canvas.drawBitmap(cacheBitmap, 0, 0, paint);
				return;

			} else {
				cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
						Config.ARGB_4444);
				textCanvas = new Canvas(cacheBitmap);

			}
		}

		paint.setColor(getCurrentTextColor());
		paint.setTypeface(getTypeface());
		paint.setTextSize(this.getTextSize());
		paint.setTextAlign(textAlign);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);

		maxWidth = this.getWidth() - this.getPaddingLeft()
				- this.getPaddingRight();

		int maxLines;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			maxLines = this.getMaxLines();
		} else {
			maxLines = Integer.MAX_VALUE;
		}

		// Splits before and after every newline and keeps each "\n" as its own element, so blank
		// lines can advance currentY. For example, "ab\ncd" becomes "ab", "\n", "cd".
		lines = getText().toString().split("((?<=\n)|(?=\n))");

		// currentY starts one line height down because drawText places text on its baseline.
		currentY = lineHeight = this.getLineHeight() - 0.5f;

		spaceWidth = paint.measureText(" ");

		int lineCount = 1;

		for (int i = 0; i < lines.length; i++) {
			if (lineCount > maxLines) {
				break;
			}
			currentLine = lines[i];

			currentX = 0;

			if (currentLine.length() == 0) {
				continue;
			}

			if (currentLine.equals("\n")) {
				currentY += lineHeight;
				continue;
			}

			currentLine = currentLine.trim();

			if (currentLine.length() == 0) {
				continue;
			}

			wrapResult = TextWrapper.wrapText(currentLine, paint, spaceWidth,
					maxWidth);

			lineText = (String) wrapResult[0];
			remainingSpace = (Float) wrapResult[1];

			words = lineText.split(" ");

			// Float.MIN_VALUE from wrapText means the whole paragraph fitted, so its final line
			// gets no extra spacing. Otherwise the leftover is shared across the gaps: 30 px left
			// over across 4 words adds 10 px to each of the 3 gaps.
			wordSpacing = remainingSpace != Float.MIN_VALUE ? (remainingSpace / (words.length - 1))
					: 0;

			for (int j = 0; j < words.length; j++) {
				String word = words[j];
				// On the last allowed line, the final word is replaced by "...".
				if (lineCount == maxLines
						&& j == (words.length - 1))
					textCanvas.drawText("...", currentX, currentY, paint);
				else if (j == 0) {
					if (textAlign == Align.RIGHT) {
						textCanvas.drawText(word, getWidth() - getPaddingRight(),
								currentY, paint);
						currentX += getWidth() - getPaddingRight();
					} else {
						textCanvas.drawText(word, getPaddingLeft(), currentY,
								paint);
						currentX += getPaddingLeft();
					}
				} else
					textCanvas.drawText(word, currentX, currentY, paint);

				if (textAlign == Align.RIGHT)
					currentX -= (paint.measureText(word) + spaceWidth + wordSpacing);
				else
					currentX += (paint.measureText(word) + spaceWidth + wordSpacing);

			}
			lineCount++;
			if (lines[i].length() > 0) {
				// Removes the part just drawn from the trimmed paragraph and steps i back, so the
				// next pass wraps the remainder. An empty remainder is skipped by the length check
				// on that pass.
				lines[i] = lines[i].trim().substring(lineText.length());
				currentY += (lines[i].length() > 0 ? lineHeight : 0);
				--i;
			}

		}

		if (cacheEnabled) {
			canvas.drawBitmap(cacheBitmap, 0, 0, paint);
		}

	}

	private boolean cacheEnabled = false;

	@Override
	public void setDrawingCacheEnabled(boolean cacheEnabled) {
		// Stores the flag without calling the superclass; onDraw reads it to decide whether to
		// render through cacheBitmap.
		this.cacheEnabled = cacheEnabled;
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left + 10, top, right + 10, bottom + 10);
	}

	private Bitmap cacheBitmap = null;

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Clearing the bitmap makes the next cached onDraw render the text again instead of
		// reusing stale pixels.
		cacheBitmap = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		cacheBitmap = null;
	}

	public void setTextAlign(Align textAlign) {
		this.textAlign = textAlign;
	}

}
