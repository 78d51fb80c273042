/*
 * Robolectric tests of the main screen and the device information screen, with helpers that
 * FastChargingAndRamTest also imports. startMain launches MainActivity through the app's launch
 * intent and takes it to the resumed state; sendBattery posts a sticky battery broadcast with
 * fixed health, temperature, voltage and technology, then runs the main looper so receivers have
 * handled it before any assertion. openDeviceInfo taps the battery panel and builds the device
 * screen from the intent MainActivity started. Battery figures are checked exactly, CPU figures
 * only by pattern.
 */
package com.test.fastbatterycharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.feelingv.powerdr.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the main screen as the launcher does; binding throws if a bound view is missing. */
    static ActivityController<MainActivity> startMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so onResume's checkbox sync
        // has run.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    static MainActivity launchMain() {
        return startMain().get();
    }

    static void sendBattery(int level, int status, int plugged) {
        // Sent sticky, so a receiver registered afterwards still gets this latest state when it
        // registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310).putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        // Receivers run on the main looper; idling it delivers the broadcast before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the device information screen by tapping the battery details. */
    static ActivityController<DeviceInfoActivity> openDeviceInfo(MainActivity main) {
        // The tap only records the start request; the screen itself is built from that recorded
        // intent.
        main.batteryDetailsLayout.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceInfoActivity.class, started).setup();
    }

    @Test
    public void mainScreenOpensWithEveryBoundView() {
        MainActivity main = launchMain();
        // The optimize loader stays hidden until optimize runs.
        assertEquals(View.GONE, main.aviLoading.getVisibility());
        assertTrue(main.waveLoadingView.isShown());
    }

    @Test
    public void batteryBroadcastShowsOnMainScreen() {
        MainActivity main = launchMain();
        // 57% on AC: 43 * 2 = 86 minutes, shown as "1h 26m".
        sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals("57%", main.batteryPercentageTV.getText().toString());
        assertEquals("AC Charger", main.isChargerConnectedTV.getText().toString());
        assertEquals("Time to full charge", main.labelTimeLeftTV.getText().toString());
        assertEquals("1h 26m", main.batteryRemainingTimeTV.getText().toString());
        assertEquals(View.VISIBLE, main.chargingBg.getVisibility());
        assertEquals(View.GONE, main.chargingBgNormal.getVisibility());

        // Full and unplugged: 100 * 6 = 600 minutes, "10h 0m", and imgFullCharging shows because
        // the level is exactly 100.
        sendBattery(100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertEquals("Not Connected", main.isChargerConnectedTV.getText().toString());
        assertEquals("Battery time left", main.labelTimeLeftTV.getText().toString());
        assertEquals("10h 0m", main.batteryRemainingTimeTV.getText().toString());
        assertEquals(View.GONE, main.chargingBg.getVisibility());
        assertEquals(View.VISIBLE, main.chargingBgNormal.getVisibility());
        assertEquals(View.VISIBLE, main.imgFullCharging.getVisibility());
    }

    @Test
    public void deviceInfoScreenShowsBatteryAndCpu() {
        MainActivity main = launchMain();
        // 43% on USB: 57 * 4 = 228 minutes, "3h 48m"; sendBattery's 310 tenths of a degree is 31.0
        // °C or 87.8 °F, expected as "87℉", and 4200 mV as "4.2V".
        sendBattery(43, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        ActivityController<DeviceInfoActivity> screen = openDeviceInfo(main);
        DeviceInfoActivity info = screen.get();
        assertEquals("43%", info.batteryProgressTV.getText().toString());
        assertEquals("87℉", info.TemperatureProgressTV.getText().toString());
        assertEquals("Good", info.tvBatteryHealth.getText().toString());
        assertEquals("4.2V", info.tvBatteryVoltage.getText().toString());
        assertEquals("Li-ion", info.tvBatteryType.getText().toString());
        assertEquals("Charging", info.tvBatteryStatus.getText().toString());
        assertEquals("USB Charger", info.tvChargingStatus.getText().toString());
        assertEquals("3h 48m", info.tvTimeLeft.getText().toString());
        assertTrue(info.tvBatteryCapacity.getText().toString().matches("\\d+mAh"));

        // This broadcast arrives while the device screen is open, and the CPU fields are checked
        // only after it.
        sendBattery(44, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertTrue(info.cpuTemperatureProgressTV.getText().toString().matches("\\d+℉"));
        assertTrue(info.cpuProgressTV.getText().toString().matches("\\d+%"));
        // The patterns accept any digits, since the values depend on the machine running the test.
        assertTrue(info.tvCpuClockRange.getText().toString().matches("\\d+MHz-\\d+MHz"));
        // Must equal availableProcessors, the figure CpuInfo.getCoreCount returns.
        assertEquals("" + Runtime.getRuntime().availableProcessors(), info.tvCpuCores.getText().toString());
        assertTrue(info.tvCpuModel.length() > 0);

        Toolbar toolbar = (Toolbar) info.findViewById(R.id.toolbar);
        assertEquals("Device Information", toolbar.getTitle().toString());
        // The toolbar's navigation button is its ImageButton child; clicking it must finish the
        // screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(info.isFinishing());
        // Once closed, the screen gets no more battery updates.
        screen.destroy();
        sendBattery(45, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        // 44% is the level from the broadcast received while the screen was still open.
        assertEquals("44%", info.batteryProgressTV.getText().toString());
    }

    @Test
    public void interstitialShownOneSecondAfterDeviceInfoOpens() {
        DeviceInfoActivity info = openDeviceInfo(launchMain()).get();
        // No dialog at 900 ms and a showing one by 1100 ms bracket a delay of about one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        TextView text = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // The ad dialog's content is a text view whose text includes the interstitial ad id string
        // resource.
        assertTrue(text.getText().toString().contains(info.getString(R.string.id_admob_interstitail_ad)));
    }
}
