/*
 * Tracks one dialog at a time through the enum's single INSTANCE. Each show method first dismisses
 * the current dialog, then builds a new one with the action-sheet theme and its own layout, wires
 * the two buttons and shows it. The field keeps pointing at the last dialog even after it closes.
 * Both show methods swallow any exception, so a failed build leaves nothing new on screen.
 */
package com.test.fastbatterycharger.Constant;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.feelingv.powerdr.R;

public enum DialogHelper
{
    INSTANCE;

    /**
     * Replaced by every successful show call and never set back to null, so it is null only until
     * the first dialog is built.
     */
    private Dialog dialog;

    private void showDialog()
    {
        try
        {
            if (dialog != null)
            {
                dialog.show();
            }
        }
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        }
    }

    public void dismissDialog()
    {
        try
        {
            if (dialog != null && isDialogShowing())
            {
                dialog.dismiss();
            }
        }
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        }
    }

    public void showFastChargingDialog(Context context, View.OnClickListener onPositiveBtnListener, View.OnClickListener onNegativeBtnListener,
            String positiveBtnText, String negativeBtnText)
    {
        try
        {
        	dismissDialog();
			dialog = new Dialog(context, R.style.actionSheetTheme);
			dialog.setContentView(R.layout.fast_charging_dialog);
			// Must follow setContentView, because setButtons looks up positiveBtn and negativeBtn
			// inside the dialog's content. If a layout lacks either id, the null button throws and
			// the dialog is never shown.
			setButtons(onPositiveBtnListener, onNegativeBtnListener, positiveBtnText, negativeBtnText);
			showDialog(); 
       
        }
        catch (Exception ex)
        {

        }
    }
    
    /**
     * Returns the last built dialog, which may already be dismissed, or null if none was built.
     */
    public Dialog getDialog()
    {
    	return dialog;
    }
    
    public void showBrightnessDialog(Context context, View.OnClickListener onPositiveBtnListener, View.OnClickListener onNegativeBtnListener,
            String positiveBtnText, String negativeBtnText)
    {
        try
        {
        	dismissDialog();
			dialog = new Dialog(context, R.style.actionSheetTheme);
			dialog.setContentView(R.layout.brightness_dialog);
			setButtons(onPositiveBtnListener, onNegativeBtnListener, positiveBtnText, negativeBtnText);
			showDialog(); 
       
        }
        catch (Exception ex)
        {

        }
    }
    
    private void setButtons(View.OnClickListener onPositiveBtnListener, View.OnClickListener onNegativeBtnListener,
            String positiveBtnText, String negativeBtnText)
    {
        Button positiveBtn = (Button) dialog.findViewById(R.id.positiveBtn);
        positiveBtn.setText(positiveBtnText);
        positiveBtn.setOnClickListener(onPositiveBtnListener);
        Button negativeBtn = (Button) dialog.findViewById(R.id.negativeBtn);
        negativeBtn.setText(negativeBtnText);
        negativeBtn.setOnClickListener(onNegativeBtnListener);
    }

    public boolean isDialogShowing()
    {
        return dialog != null && dialog.isShowing();
    }

}
