/*
 * A text view that loads the Roboto light font file from the app's assets and applies it in each
 * of its three constructors. In the layout editor's edit mode the asset is not loaded, and the
 * default typeface stays.
 */
package com.test.fastbatterycharger.Constant;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RobotoTextViewLight extends AppCompatTextView {

	
	public RobotoTextViewLight(Context context) {
	    super(context);
	    init();
	}

	public RobotoTextViewLight(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    init();
	}

	public RobotoTextViewLight(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    init();
	}

	private void init() {

	    if (!isInEditMode()) {
	    	Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf");
	    	this.setTypeface(tf);
	    }

	}

	 
	
}
