/*
 * Robolectric tests of MainActivity's fast charging prompt, its RAM figures and its optimize
 * button, driven through the shadow ActivityManager and PackageManager. setMemory stores the
 * memory state that showRamUsage reads, so each test sets it before launch or between launch and a
 * refresh. The fast charging test turns every drain on first, then clicks Cancel and Start in that
 * order and checks both the checkboxes and the system settings themselves.
 */
package com.test.fastbatterycharger;

import static com.test.fastbatterycharger.MainActivityTest.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.feelingv.powerdr.R;
import com.test.fastbatterycharger.Constant.Custome_Font_Justify;
import com.test.fastbatterycharger.Constant.DialogHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FastChargingAndRamTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow lets tests set what getMemoryInfo returns and read back the last package passed
     * to killBackgroundProcesses.
     */
    private final ShadowActivityManager activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

    /**
     * Takes megabytes and stores bytes, the unit MemoryInfo uses: 4096 becomes 4294967296.
     */
    private void setMemory(long totalMb, long availMb) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMb * 1048576;
        memory.availMem = availMb * 1048576;
        activityManager.setMemoryInfo(memory);
    }

    @Test
    public void fastChargingStartSwitchesOffTheDrainsAndCancelUnchecks() {
        // All four drains are switched on before launch so onResume checks their boxes.
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        MainActivity main = launchMain();
        CheckBox[] drains = {main.wifi_cb, main.bluetooth_cb, main.autosync_cb, main.autorotate_cb};

        // Cancel runs first and Start second, so the Cancel checks see the drains still on;
        // swapping the order would break them.
        for (int button : new int[]{R.id.negativeBtn, R.id.positiveBtn}) {
            // Unchecked first so performClick toggles it to checked, the only state that opens the
            // prompt.
            main.start_stop_fast_charging_cb.setChecked(false);
            main.start_stop_fast_charging_cb.performClick();
            // The same DialogHelper instance the activity uses, so this is the prompt just shown.
            Dialog dialog = DialogHelper.INSTANCE.getDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(R.id.message) instanceof Custome_Font_Justify);
            ((Button) dialog.findViewById(button)).performClick();
            assertFalse(dialog.isShowing());
            if (button == R.id.negativeBtn) {
                // Cancel unchecks the fast charging box and leaves every drain, and Wi-Fi itself,
                // on.
                assertFalse(main.start_stop_fast_charging_cb.isChecked());
                for (CheckBox drain : drains) {
                    assertTrue(drain.isChecked());
                }
                assertTrue(wifi.isWifiEnabled());
            }
        }
        // Read after dismissal: DialogHelper still holds the last dialog, whose positive button
        // reads "Start".
        assertEquals("Start", ((Button) DialogHelper.INSTANCE.getDialog().findViewById(R.id.positiveBtn)).getText().toString());
        for (CheckBox drain : drains) {
            assertFalse(drain.isChecked());
        }
        // Beyond the boxes, the system state itself must have changed: Wi-Fi, Bluetooth, sync and
        // auto rotation are all off.
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        // Default 1 so a missing setting fails rather than passes.
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));
    }

    @Test
    public void ramFiguresShowTheMemoryState() {
        setMemory(4096, 1024);
        MainActivity main = launchMain();
        // 4096 MB total with 1024 MB free gives 3072 MB used, 75%.
        assertEquals("75%", main.ramUsagePercentage.getText().toString());
        assertEquals("3072 MB / 4096 MB", main.ramDetealsTV.getText().toString());
    }

    @Test
    public void optimizeKillsOtherPackagesAndRefreshesAfterOneSecond() throws Exception {
        setMemory(4096, 1024);
        MainActivity main = launchMain();
        // The app's own package is installed last, so a kill of it would be the one recorded.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Removing and reinstalling this app's package puts it after com.example.other in the
        // installed list.
        packages.removePackage(own.packageName);
        packages.installPackage(other);
        packages.installPackage(own);
        // Changed after launch, so the screen keeps showing 75% until optimize refreshes it.
        setMemory(4096, 2048);
        main.btnOptimize.performClick();
        assertEquals("com.example.other", activityManager.getBackgroundPackage());
        assertEquals(View.VISIBLE, main.aviLoading.getVisibility());
        // Just short of the 1000 ms delay nothing has refreshed; one more millisecond runs the
        // Runnable, giving 2048 used of 4096, 50%, and hiding the loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals("75%", main.ramUsagePercentage.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("50%", main.ramUsagePercentage.getText().toString());
        assertEquals("2048 MB / 4096 MB", main.ramDetealsTV.getText().toString());
        assertEquals(View.GONE, main.aviLoading.getVisibility());
    }
}
