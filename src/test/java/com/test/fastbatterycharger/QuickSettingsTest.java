/*
 * Robolectric tests that drive MainActivity's quick-setting controls, then read the simulated
 * system back through the framework's own services or read the intents the activity started from
 * its shadow. Every test begins with MainActivityTest.launchMain or startMain, and that call is
 * where the activity first reads system state. A setting the screen should start from must
 * therefore be written before that call. Robolectric gives each test a fresh simulated device, so
 * nothing written here carries over to the next test.
 */
package com.test.fastbatterycharger;

import static com.test.fastbatterycharger.MainActivityTest.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.feelingv.powerdr.R;
import com.test.fastbatterycharger.Constant.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {

    /**
     * JUnit builds one instance per test method, so these fields always point at the current
     * test's application and services.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    /**
     * Throws SettingNotFoundException for a key that was never written, so it is only used after
     * the app or the test has stored that key.
     */
    private int setting(String name) throws Settings.SettingNotFoundException {
        return Settings.System.getInt(resolver, name);
    }

    @Test
    public void switchCheckboxesChangeTheSystemBothWays() throws Exception {
        MainActivity main = launchMain();
        // Two rounds flip each switch twice, so each system state is checked once after it turns
        // one way and once after it turns back, whatever it started as.
        for (int i = 0; i < 2; i++) {
            for (CheckBox box : new CheckBox[]{main.wifi_cb, main.autosync_cb, main.bluetooth_cb, main.autorotate_cb}) {
                box.performClick();
            }
            assertEquals(main.wifi_cb.isChecked(), wifi.isWifiEnabled());
            assertEquals(main.autosync_cb.isChecked(), ContentResolver.getMasterSyncAutomatically());
            assertEquals(main.bluetooth_cb.isChecked(), BluetoothAdapter.getDefaultAdapter().isEnabled());
            assertEquals(main.autorotate_cb.isChecked(), setting(Settings.System.ACCELEROMETER_ROTATION) == 1);
        }
    }

    @Test
    public void settingsScreenCheckboxesOpenTheSystemScreens() {
        MainActivity main = launchMain();
        main.airplanemode_cb.performClick();
        // Taking the recorded start removes it, so the next call sees only the following click's
        // intent.
        IntentForResult airplane = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, airplane.intent.getAction());
        assertEquals(1122, airplane.requestCode);
        main.gps_cb.performClick();
        IntentForResult location = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, location.intent.getAction());
        assertEquals(2211, location.requestCode);
        main.mobile_data_cb.performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void uncheckingAutoBrightnessOpensTheBrightnessDialog() throws Exception {
        MainActivity main = launchMain();
        // This first click must leave the mode automatic, the state a checked box stands for,
        // before the dialog path is tried.
        main.brightness_cb.performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // A known manual level of 40, unlike the 100 set below, lets the SeekBar's starting value
        // show that it was read from the setting.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 40);
        // Cancel (negativeBtn) runs first and Set (positiveBtn) second; each pass re-checks the
        // box without a click, so the click below unchecks it and opens the dialog.
        for (int button : new int[]{R.id.negativeBtn, R.id.positiveBtn}) {
            main.brightness_cb.setChecked(true);
            main.brightness_cb.performClick();
            Dialog dialog = DialogHelper.INSTANCE.getDialog();
            assertTrue(dialog.isShowing());
            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.brightnessSeekBar);
            // On the second pass this still reads 40, which proves that Cancel stored nothing of
            // the first pass's 100.
            assertEquals(40, seekBar.getProgress());
            seekBar.setProgress(100);
            ((Button) dialog.findViewById(button)).performClick();
            assertFalse(dialog.isShowing());
        }
        // Cancel wrote nothing; Set wrote the SeekBar's value in manual mode.
        assertEquals("Set", ((Button) DialogHelper.INSTANCE.getDialog().findViewById(R.id.positiveBtn)).getText().toString());
        assertEquals(100, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertFalse(main.brightness_cb.isChecked());
    }

    @Test
    public void profileCyclesNormalSilentVibrate() {
        MainActivity main = launchMain();
        // Starting from the normal ringer mode, each click moves to silent, then vibrate, then
        // normal again, and the icon's drawable level follows as 2, 3, 1.
        int[] modes = {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL};
        int[] levels = {2, 3, 1};
        for (int i = 0; i < 3; i++) {
            main.profile_cb.performClick();
            assertEquals(modes[i], audio.getRingerMode());
            assertEquals(levels[i], main.profile_cb.getDrawable().getLevel());
        }
    }

    @Test
    public void timeoutStepsToTheNextLevelAndWraps() throws Exception {
        // Written before launch, so the screen starts from 300000 ms (five minutes), shown as icon
        // level 5.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 300000);
        MainActivity main = launchMain();
        assertEquals(5, main.timeout_cb.getDrawable().getLevel());
        // Steps 300000 up to 600000; the next click wraps from 600000 back to the lowest step,
        // 15000 ms, shown as level 1.
        main.timeout_cb.performClick();
        assertEquals(600000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        main.timeout_cb.performClick();
        assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(1, main.timeout_cb.getDrawable().getLevel());
    }

    @Test
    public void resumedScreenShowsStateChangedOutside() {
        ActivityController<MainActivity> controller = MainActivityTest.startMain();
        // Paused before the changes, so only the resume below can carry them into the views.
        MainActivity main = controller.pause().get();
        wifi.setWifiEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        // Every box below is expected to be checked, so onResume has to re-read all eight settings
        // from the system.
        controller.resume();
        for (CheckBox box : new CheckBox[]{main.wifi_cb, main.autosync_cb, main.bluetooth_cb, main.autorotate_cb,
                main.brightness_cb, main.airplanemode_cb, main.gps_cb, main.mobile_data_cb}) {
            assertTrue(box.isChecked());
        }
        // Vibrate reads as level 3, as in the profile test, and a 60000 ms timeout also reads as
        // level 3.
        assertEquals(3, main.profile_cb.getDrawable().getLevel());
        assertEquals(3, main.timeout_cb.getDrawable().getLevel());
    }

    @Test
    public void menuOpensPrivacyPolicyAndMoreApps() {
        MainActivity main = launchMain();
        shadowOf(main).clickMenuItem(R.id.privacy_policy);
        assertEquals(Uri.parse(main.getString(R.string.privacyURL)), shadowOf(main).getNextStartedActivity().getData());
        shadowOf(main).clickMenuItem(R.id.more_apps);
        // The link is a market search by publisher, built from the more_app string.
        assertEquals("market://search?q=pub:" + main.getString(R.string.more_app), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
