/*
 * Converts the extras of each battery broadcast into display words and numbers and hands them, in
 * one call, to the listener given at construction. The percent level, health and status words,
 * charger name and a time estimate are worked out here; temperature, voltage and technology pass
 * through as the broadcast holds them. MainActivity's charging background depends on the exact
 * "Charging" word built here.
 */
package com.test.fastbatterycharger.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.test.fastbatterycharger.Listeners.BatteryUpdateListener;

/**
 * Turns each ACTION_BATTERY_CHANGED broadcast into one updateBatteryInfo call on its listener.
 */
public class BatteryChangeReceiver extends BroadcastReceiver {

    /**
     * Fixed at construction; every broadcast goes to this one listener.
     */
    private final BatteryUpdateListener listener;

    public BatteryChangeReceiver(BatteryUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Scaled to percent with integer division: level 57 of scale 100 gives 57, level 200 of
        // scale 255 gives 78; a missing level reads as 0 and a missing scale as 100.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

        String health;
        // Health codes not listed, and a missing extra, show as "Unknown".
        switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
            case BatteryManager.BATTERY_HEALTH_GOOD: health = "Good"; break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: health = "Overheat"; break;
            case BatteryManager.BATTERY_HEALTH_DEAD: health = "Dead"; break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: health = "Over Voltage"; break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: health = "Unspecified Failure"; break;
            case BatteryManager.BATTERY_HEALTH_COLD: health = "Cold"; break;
            default: health = "Unknown";
        }
        String status;
        switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)) {
            case BatteryManager.BATTERY_STATUS_CHARGING: status = "Charging"; break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING: status = "Discharging"; break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: status = "Not Charging"; break;
            case BatteryManager.BATTERY_STATUS_FULL: status = "Full"; break;
            default: status = "Unknown";
        }

        // Estimated minutes: 2 per missing percent on AC, 4 on USB or wireless; unplugged, 6 per
        // percent left.
        String chargingStatus, timeLeftLabel = "Time to full charge";
        // Starts at the USB and wireless rate, which AC and unplugged override. Worked examples:
        // 57% on AC gives 43 * 2 = 86 minutes, 43% on USB gives 57 * 4 = 228, and 100% unplugged
        // gives 600.
        int minutes = (100 - level) * 4;
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
            chargingStatus = "AC Charger";
            minutes = (100 - level) * 2;
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            chargingStatus = "USB Charger";
        } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            chargingStatus = "Wireless Charger";
        } else {
            chargingStatus = "Not Connected";
            // Unplugged, the figure is time remaining rather than time to full, hence the label
            // change.
            timeLeftLabel = "Battery time left";
            minutes = level * 6;
        }

        // Minutes split into hours and remainder: 86 gives "1h 26m", 228 gives "3h 48m", 600 gives
        // "10h 0m". Temperature and voltage go on raw, as BatteryManager gives them, in tenths of
        // a degree Celsius and in millivolts.
        listener.updateBatteryInfo(minutes / 60 + "h " + minutes % 60 + "m", timeLeftLabel,
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0), health,
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY), status, chargingStatus, level);
    }
}
