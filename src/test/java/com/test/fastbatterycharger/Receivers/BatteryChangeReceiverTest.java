/*
 * Checks how BatteryChangeReceiver turns one battery-changed intent into its listener's texts.
 * receive calls onReceive directly with only the level, scale, health, status and plug extras. It
 * joins six of the nine listener arguments with pipes, so each case is one string comparison.
 */
package com.test.fastbatterycharger.Receivers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryChangeReceiverTest {

    /** The listener's arguments for one broadcast: timeLeft, label, health, status, charger, level. */
    private static String receive(int level, int scale, int health, int status, int plugged) {
        // A one-element array, because the lambda can only assign into an effectively final local;
        // got[0] stays null if the listener is never called.
        final String[] got = new String[1];
        new BatteryChangeReceiver((timeLeft, timeLeftLabel, temperature, healthText, voltage, type, statusText, chargingStatus, levelPercent) ->
                got[0] = timeLeft + "|" + timeLeftLabel + "|" + healthText + "|" + statusText + "|" + chargingStatus + "|" + levelPercent)
                .onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BATTERY_CHANGED)
                        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                        .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_STATUS, status)
                        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        return got[0];
    }

    @Test
    public void eachHealthStatusAndChargerReadsAsItsText() {
        // The expected times imply 2 minutes per percent still to fill on AC, so 43 percent left
        // gives 86 min, 1h 26m. On USB, 150 of 200 is 75 percent, and the 25 left at 4 minutes
        // each give 1h 40m.
        assertEquals("1h 26m|Time to full charge|Good|Charging|AC Charger|57",
                receive(57, 100, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        // The status here is Not Charging, yet the label stays Time to full charge, so the label
        // follows the plug, not the status.
        assertEquals("1h 40m|Time to full charge|Overheat|Not Charging|USB Charger|75",
                receive(150, 200, BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals("0h 0m|Time to full charge|Dead|Full|Wireless Charger|100",
                receive(100, 100, BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_WIRELESS));
        // Unplugged, the time left is 6 minutes per percent: 30 gives 3h 0m, and 1 gives 0h 6m.
        assertEquals("3h 0m|Battery time left|Over Voltage|Discharging|Not Connected|30",
                receive(30, 100, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE, BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        assertEquals("0h 6m|Battery time left|Unspecified Failure|Unknown|Not Connected|1",
                receive(1, 100, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_STATUS_UNKNOWN, 0));
        // Status 0 matches no BatteryManager status constant and reads as Unknown, the same as
        // BATTERY_STATUS_UNKNOWN.
        assertEquals("0h 6m|Battery time left|Cold|Unknown|Not Connected|1", receive(1, 100, BatteryManager.BATTERY_HEALTH_COLD, 0, 0));
        assertEquals("0h 6m|Battery time left|Unknown|Unknown|Not Connected|1", receive(1, 100, BatteryManager.BATTERY_HEALTH_UNKNOWN, 0, 0));
    }
}
