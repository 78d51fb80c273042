/*
 * Wires the main screen: onCreate binds views, registers a BatteryChangeReceiver whose readings
 * arrive in updateBatteryInfo, and sends every control's tap to onClick, which dispatches on the
 * view id to WifiManager, ContentResolver or the shared SettingsController. DialogHelper.INSTANCE
 * holds one dialog at a time, used by both the fast charging and the brightness prompts. The
 * receiver stays registered from onCreate to onDestroy, and AdManager's batteryLevel is written on
 * each battery update for DeviceInfoActivity to read.
 */
package com.test.fastbatterycharger;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.feelingv.powerdr.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.fastbatterycharger.Constant.AdManager;
import com.test.fastbatterycharger.Constant.DialogHelper;
import com.test.fastbatterycharger.Constant.SettingsController;
import com.test.fastbatterycharger.Listeners.BatteryUpdateListener;
import com.test.fastbatterycharger.Receivers.BatteryChangeReceiver;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Main screen: battery, RAM, quick settings and fast charging. The battery part refreshes on each
 * updateBatteryInfo call from BatteryChangeReceiver. The controls act on the user's taps only; the
 * checkboxes show the system's state each time the screen resumes.
 */
public class MainActivity extends AppCompatActivity implements BatteryUpdateListener, View.OnClickListener {

    /**
     * Package-visible so tests in the same package can read them; ButterKnife.bind in onCreate
     * fills each one from the layout by id, and a view absent from the layout fails the bind.
     */
    @BindView(R.id.circulerImg)  ImageView circulerImg;
    @BindView(R.id.ramDetealsTV)  TextView ramDetealsTV;
    @BindView(R.id.ramUsagePercentage)  TextView ramUsagePercentage;
    @BindView(R.id.dotedImage_inside)  ImageView dotedImage_inside;
    @BindView(R.id.wifi_cb)  CheckBox wifi_cb;
    @BindView(R.id.mobile_data_cb)  CheckBox mobile_data_cb;
    @BindView(R.id.autosync_cb)  CheckBox autosync_cb;
    @BindView(R.id.bluetooth_cb)  CheckBox bluetooth_cb;
    @BindView(R.id.airplanemode_cb)  CheckBox airplanemode_cb;
    @BindView(R.id.brightness_cb)  CheckBox brightness_cb;
    @BindView(R.id.profile_cb)  ImageView profile_cb;
    @BindView(R.id.timeout_cb)  ImageView timeout_cb;
    @BindView(R.id.autorotate_cb)  CheckBox autorotate_cb;
    @BindView(R.id.gps_cb)  CheckBox gps_cb;
    @BindView(R.id.start_stop_fast_charging_cb)  CheckBox start_stop_fast_charging_cb;
    @BindView(R.id.btnOptimize)  Button btnOptimize;
    @BindView(R.id.batteryDetailsLayout)  RelativeLayout batteryDetailsLayout;
    @BindView(R.id.batteryPercentageTV)  TextView batteryPercentageTV;
    @BindView(R.id.batteryImg)  ImageView batteryImg;
    @BindView(R.id.isChargerConnectedTV)  TextView isChargerConnectedTV;
    @BindView(R.id.labelTimeLeftTV)  TextView labelTimeLeftTV;
    @BindView(R.id.batteryRemainingTimeTV)  TextView batteryRemainingTimeTV;
    @BindView(R.id.fastChargingLayout)  LinearLayout fastChargingLayout;
    @BindView(R.id.chargingBg)  ImageView chargingBg;
    @BindView(R.id.chargingBgNormal)  ImageView chargingBgNormal;
    @BindView(R.id.imgFullCharging)  ImageView imgFullCharging;
    @BindView(R.id.aviLoading)  CrystalPreloader aviLoading;
    @BindView(R.id.donut_progressRam)  DonutProgress donut_progressRam;
    @BindView(R.id.waveLoadingView)  WaveLoadingView waveLoadingView;

    // SettingsController.setScreenTimeout's levels 1 to 6, in millis.
    private static final int[] TIMEOUTS = {15000, 30000, 60000, 120000, 300000, 600000};

    /**
     * Kept so onDestroy unregisters the very instance onCreate registered.
     */
    private BatteryChangeReceiver batteryReceiver;
    private WifiManager wifiManager;
    private AudioManager audioManager;
    private ActivityManager activityManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Must run right after setContentView and before any bound field is used, since those
        // fields stay null until bound.
        ButterKnife.bind(this);
        SettingsController.instance.setActivity(this);
        AdManager.getInstance().loadInterstitialAd(this);

        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the battery views fill without waiting for a change.
        batteryReceiver = new BatteryChangeReceiver(this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Taken from the application context so the service does not hold on to this activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // All controls share this one listener; onClick tells them apart by view id, so a new
        // control needs both an entry here and a case there.
        for (View control : new View[]{batteryDetailsLayout, wifi_cb, mobile_data_cb, autosync_cb, bluetooth_cb,
                airplanemode_cb, brightness_cb, profile_cb, timeout_cb, autorotate_cb, gps_cb,
                start_stop_fast_charging_cb, btnOptimize}) {
            control.setOnClickListener(this);
        }
        // RAM figures are computed only here and after optimize, not on resume.
        showRamUsage();
    }

    private void showRamUsage() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Worked example: 4096 MB total and 1024 MB available give 3072 MB used, 75%, and the text
        // "3072 MB / 4096 MB"; dividing by 1048576 turns bytes into whole MB, truncating.
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        // The float product keeps the fraction until the cast, which truncates, so 74.9% shows as
        // 74.
        int percent = (int) (100f * used / memoryInfo.totalMem);
        ramUsagePercentage.setText(percent + "%");
        donut_progressRam.setProgress(percent);
        ramDetealsTV.setText(used / 1048576 + " MB / " + memoryInfo.totalMem / 1048576 + " MB");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContentResolver resolver = getContentResolver();
        // setChecked does not fire the OnClickListener, so this sync changes no setting; only real
        // taps reach onClick.
        wifi_cb.setChecked(wifiManager.isWifiEnabled());
        autosync_cb.setChecked(ContentResolver.getMasterSyncAutomatically());
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth gives a null adapter, shown as unchecked.
        bluetooth_cb.setChecked(bluetoothAdapter != null && bluetoothAdapter.isEnabled());
        autorotate_cb.setChecked(Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        brightness_cb.setChecked(Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // Airplane mode moved to Settings.Global in Jelly Bean MR1; older releases keep it in
        // Settings.System.
        airplanemode_cb.setChecked((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.Global.getInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0)
                : Settings.System.getInt(resolver, Settings.System.AIRPLANE_MODE_ON, 0)) == 1);
        gps_cb.setChecked(((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER));
        // TelephonyManager.isDataEnabled exists only from Android O, so earlier releases always
        // show mobile data unchecked.
        mobile_data_cb.setChecked(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).isDataEnabled());
        // Image levels pick the drawable state; timeoutLevel gives 0 when the timeout is none of
        // the six values.
        profile_cb.setImageLevel(ringerLevel());
        timeout_cb.setImageLevel(timeoutLevel());
    }

    @Override
    public void onClick(View v) {
        SettingsController settings = SettingsController.instance;
        // CompoundButton toggles itself before calling this listener, so each isChecked below is
        // the state the user asked for.
        switch (v.getId()) {
            case R.id.batteryDetailsLayout:
                startActivity(new Intent(this, DeviceInfoActivity.class));
                break;
            case R.id.wifi_cb:
                wifiManager.setWifiEnabled(wifi_cb.isChecked());
                break;
            case R.id.mobile_data_cb:
                // An app can't switch mobile data: the system's settings screen does.
                startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                break;
            case R.id.autosync_cb:
                ContentResolver.setMasterSyncAutomatically(autosync_cb.isChecked());
                break;
            case R.id.bluetooth_cb:
                settings.setBluetoothEnabled(bluetooth_cb.isChecked(), bluetooth_cb);
                break;
            case R.id.airplanemode_cb:
                // Airplane mode and GPS take the wanted state through SettingsController's open
                // methods; the boxes are read back from the system on the next resume.
                settings.openAirplaneSettings(airplanemode_cb.isChecked());
                break;
            case R.id.gps_cb:
                settings.openLocationSettings(gps_cb.isChecked());
                break;
            case R.id.autorotate_cb:
                settings.setAutoRotation(autorotate_cb.isChecked());
                break;
            case R.id.brightness_cb:
                settings.setAutoBrightness(brightness_cb.isChecked(), brightness_cb);
                // Only switching auto brightness off asks for a manual level; switching it on
                // needs no dialog.
                if (!brightness_cb.isChecked()) {
                    showBrightnessDialog();
                }
                break;
            case R.id.profile_cb:
                // normal (1), silent (2), vibrate (3), then normal again
                int mode = ringerLevel() % 3 + 1;
                settings.setRingerMode(mode);
                // Set here at once because otherwise the image changes only on resume.
                profile_cb.setImageLevel(mode);
                break;
            case R.id.timeout_cb:
                // Cycles through TIMEOUTS' levels: level 6 gives 6 % 6 + 1 = 1, and an unmatched
                // timeout (level 0) also gives 1, 15000 ms; no image level is set in this branch,
                // timeout_cb goes to the controller.
                settings.setScreenTimeout(timeoutLevel() % TIMEOUTS.length + 1, timeout_cb);
                break;
            case R.id.start_stop_fast_charging_cb:
                // Unchecking does nothing else; only a fresh check opens the prompt.
                if (start_stop_fast_charging_cb.isChecked()) {
                    showFastChargingDialog();
                }
                break;
            case R.id.btnOptimize:
                optimize();
                break;
        }
    }

    private void showFastChargingDialog() {
        DialogHelper.INSTANCE.showFastChargingDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches off the drains as their own checkboxes do.
                for (CheckBox drain : new CheckBox[]{wifi_cb, bluetooth_cb, autosync_cb, autorotate_cb}) {
                    drain.setChecked(false);
                    MainActivity.this.onClick(drain);
                }
                DialogHelper.INSTANCE.dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel undoes the tap that checked the box, so the box does not claim fast
                // charging is on.
                start_stop_fast_charging_cb.setChecked(false);
                DialogHelper.INSTANCE.dismissDialog();
            }
        }, "Start", "Cancel");
    }

    private void optimize() {
        aviLoading.setVisibility(View.VISIBLE);
        // Flag 0 lists every installed package; this app is skipped so it never asks to kill
        // itself.
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            if (!app.packageName.equals(getPackageName())) {
                // killBackgroundProcesses affects only processes in the background, so foreground
                // apps keep running.
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
        // A Handler built without a looper binds to the current thread's, here the main thread's;
        // after 1000 ms it re-reads memory and hides the loader shown above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showRamUsage();
                aviLoading.setVisibility(View.GONE);
            }
        }, 1000);
    }

    private void showBrightnessDialog() {
        // The seek bar's start value is set after this call returns, relying on getDialog then
        // returning the dialog just shown; with no stored brightness it starts at 255.
        DialogHelper.INSTANCE.showBrightnessDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeekBar seekBar = (SeekBar) DialogHelper.INSTANCE.getDialog().findViewById(R.id.brightnessSeekBar);
                SettingsController.instance.setScreenBrightness(seekBar.getProgress(), brightness_cb);
                DialogHelper.INSTANCE.dismissDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.INSTANCE.dismissDialog();
            }
        }, "Set", "Cancel");
        ((SeekBar) DialogHelper.INSTANCE.getDialog().findViewById(R.id.brightnessSeekBar))
                .setProgress(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255));
    }

    /** The ringer mode as SettingsController.setRingerMode numbers it: 1 normal, 2 silent, 3 vibrate. */
    private int ringerLevel() {
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return 2;
            case AudioManager.RINGER_MODE_VIBRATE:
                return 3;
            default:
                return 1;
        }
    }

    /** The screen timeout's level, 1 to 6; 0 for a timeout that is none of them. */
    private int timeoutLevel() {
        // A missing setting reads as 0, which matches no entry and so yields level 0.
        int timeout = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
        // Exact match only: 60000 is found at index 2, giving level 3, while 45000 gives 0.
        for (int i = 0; i < TIMEOUTS.length; i++) {
            if (TIMEOUTS[i] == timeout) {
                return i + 1;
            }
        }
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true so handling stops there; any other item goes to the default
        // handling.
        if (item.getItemId() == R.id.privacy_policy) {
            SettingsController.instance.openPrivacyPolicy();
            return true;
        }
        if (item.getItemId() == R.id.more_apps) {
            SettingsController.instance.openMarketSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateBatteryInfo(String timeLeft, String timeLeftLabel, int temperature, String health, int voltage, String type, String status, String chargingStatus, int level) {
        // DeviceInfoActivity shows this as the last level until its own first update.
        AdManager.getInstance().batteryLevel = level;
        batteryPercentageTV.setText(level + "%");
        waveLoadingView.setProgressValue(level);
        isChargerConnectedTV.setText(chargingStatus);
        labelTimeLeftTV.setText(timeLeftLabel);
        batteryRemainingTimeTV.setText(timeLeft);

        // Compared with the exact word BatteryChangeReceiver builds, so status "Full" while
        // plugged shows the normal background, not the charging one.
        boolean charging = "Charging".equals(status);
        chargingBg.setVisibility(charging ? View.VISIBLE : View.GONE);
        chargingBgNormal.setVisibility(charging ? View.GONE : View.VISIBLE);
        // Depends on the level alone, so a full battery shows it whether plugged in or not.
        imgFullCharging.setVisibility(level == 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no update reaches a destroyed screen's views;
        // this call and the registration in onCreate must stay paired.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
