/*
 * Carries out device-setting actions for MainActivity. It writes system settings for ringer,
 * brightness, screen timeout and auto-rotation, toggles Bluetooth, and opens settings screens, a
 * store search or the privacy page. setActivity must be called first, because each method reaches
 * the system through the stored activity; without it, each call throws inside its try and does
 * nothing. Every method catches all exceptions, so a refused system write or a missing handler
 * raises no error. Where a checkbox is passed, such a failure may leave it unchanged.
 */
package com.test.fastbatterycharger.Constant;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.feelingv.powerdr.R;
import com.test.fastbatterycharger.MainActivity;

public class SettingsController {
    private BluetoothAdapter bluetoothAdapter;
    private MainActivity activity;
    /**
     * Shared instance for callers; it holds whatever activity was last passed to setActivity.
     */
    public static SettingsController instance = new SettingsController();
		
    public void openMarketSearch()
    {
        try
        {
            // Opens the store's search for the publisher named in the more_app string. If no app
            // handles market links, the exception is caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + activity.getString(R.string.more_app))));
        }
        catch (Exception e)
        {
        	
        }
    }
    
    public void setRingerMode(int mode)
    {
           try{
           		AudioManager am =(AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
           		
           		// Mode codes: 1 is normal, 2 silent, 3 vibrate; any other value leaves the ringer
           		// as it is.
           		if (mode == 1){
           			am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        
           		}else if (mode == 2){
           			am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
           			
           		}else if (mode == 3){
           			am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
           			
           		}
           		
           	
			} catch (Exception e) {
			
			}
    }
    
    /**
     * set screen brightness
     * @param level
     */
    public void setScreenBrightness(int level,CheckBox cb_brightness)
    {
		try {
			// Manual mode is set first so that the brightness level written below takes effect.
			// The auto-brightness checkbox is unchecked to match.
			Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			cb_brightness.setChecked(false);
			android.provider.Settings.System.putInt(activity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, level);  
		} catch (Exception e) {
		
		}
    }
    
    /**
     * set screen timeout (in millis)
     * @param level
     */
    public void setScreenTimeout(int level,ImageView imgView)
    {
        int time = 15;
        // Maps steps 1 to 6 to 15 s, 30 s, 1 min, 2 min, 5 min and 10 min in milliseconds; for
        // example, level 4 gives 120000.
        switch (level)
        {
            case 1:
                time = 15000;
                break;
            case 2:
                time = 30000;
                break;
            case 3:
                time = 60000;
                break;
            case 4:
                time = 120000;
                break;
            case 5:
                time = 300000;
                break;
            case 6:
                time = 600000;
                break;
                
        }
        
        try
        {
        	imgView.setImageLevel(level);
            android.provider.Settings.System.putInt(activity.getContentResolver(),
                                                    android.provider.Settings.System.SCREEN_OFF_TIMEOUT,
                                                    time);
        }
        catch (Exception e)
        {
        	
        }
    }
    
    public void setActivity(MainActivity activity)
    {
        this.activity = activity;
    }

    
    public void openAirplaneSettings(boolean enable)
    {
        try
        {
            Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            // The result comes back to the activity tagged with request code 1122.
            activity.startActivityForResult(intent, 1122);
        }
        catch (Exception e)
        {
        	
        }
    }
    
    public void setBluetoothEnabled(boolean enable,CheckBox cb_bluetooth)
    {
        try
        {
            // getDefaultAdapter returns null on a device without Bluetooth. The next call then
            // throws, and the checkbox is left unchanged.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (enable)
            {
                bluetoothAdapter.enable();
            }
            else
            {
                bluetoothAdapter.disable();
            }
            // enable and disable only start the change, so the checkbox shows the requested state
            // rather than a confirmed one.
            cb_bluetooth.setChecked(enable);
        }
        catch (Exception e)
        {
        
        }
    }

    public void openPrivacyPolicy()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacyURL)));
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
        	
        }
    }
    

    
    
    public void setAutoRotation(boolean enable)
    {
        try
        {
            // Writes 1 to turn sensor-driven rotation on and 0 to turn it off.
            android.provider.Settings.System.putInt(activity.getContentResolver(),
                                                    android.provider.Settings.System.ACCELEROMETER_ROTATION,
                                                    enable ? 1 : 0);
        }
        catch (Exception e)
        {
        	
        }
    }
    
    
    public void setAutoBrightness(boolean enable,CheckBox cb_auto_brightness)
    {
        try
        {
            android.view.WindowManager.LayoutParams layoutpars = activity.getWindow().getAttributes();
            // The checkbox is updated before the system write, so it shows the new state even if
            // the write then fails.
            cb_auto_brightness.setChecked(enable);
            if (enable)
            {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            }
            else
            {

                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                layoutpars.screenBrightness = android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                // Clears this window's override, so the window follows the chosen system level.
                activity.getWindow().setAttributes(layoutpars);
            }
        }
        catch (Exception e)
        {
        	
        }
    }

    public void openLocationSettings(boolean enable)
    {
        try
        {
        	
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The result of the location settings screen comes back tagged with request code 2211.
            activity.startActivityForResult(intent, 2211);
        }
        catch (Exception e)
        {
        	
        }
    }
    
    
}
