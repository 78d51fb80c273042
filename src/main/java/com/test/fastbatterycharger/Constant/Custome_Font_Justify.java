/*
 * A JustifyTextView subclass that adds no drawing of its own: each of the three standard view
 * constructors runs the matching superclass constructor and then init.
 */
package com.test.fastbatterycharger.Constant;

import android.content.Context;
import android.util.AttributeSet;

public class Custome_Font_Justify extends JustifyTextView {

	
	public Custome_Font_Justify(Context context) {
	    super(context);
	    
	    init();
	}

	public Custome_Font_Justify(Context context, AttributeSet attrs) {
	    super(context, attrs);

	  
	    
	    init();
	}

	public Custome_Font_Justify(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    
	    init();
	}

	private void init() {

	    try {
	    	isInEditMode();
	    } catch (Exception e) {
	    }

	}

	 
	
}
