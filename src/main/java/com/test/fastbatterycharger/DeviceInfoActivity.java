/*
 * Shows a device-information screen of battery and CPU readings, drawn as donut gauges and text.
 * onCreate binds the views and seeds the battery gauge from the level kept in the AdManager
 * singleton. It then registers a BatteryChangeReceiver built with this activity, takes one CPU
 * temperature and usage reading, and schedules an interstitial ad. updateBatteryInfo, the
 * BatteryUpdateListener callback, redraws each bound widget from its arguments, the stored CPU
 * values, and freshly read capacity and CPU details. The receiver registered in onCreate is
 * unregistered in onDestroy, so those two calls must stay paired.
 */
package com.test.fastbatterycharger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.feelingv.powerdr.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.fastbatterycharger.Constant.AdManager;
import com.test.fastbatterycharger.Constant.RobotoTextViewBold;
import com.test.fastbatterycharger.Constant.RobotoTextViewLight;
import com.test.fastbatterycharger.Helpers.CpuInfo;
import com.test.fastbatterycharger.Listeners.BatteryUpdateListener;
import com.test.fastbatterycharger.Receivers.BatteryChangeReceiver;

public class DeviceInfoActivity extends AppCompatActivity implements BatteryUpdateListener{

    @BindView(R.id.cpuTemperatureProgress)
    DonutProgress cpuTemperatureProgress;
    @BindView(R.id.cpuUsageProgress)
    DonutProgress cpuUsageProgress;
    @BindView(R.id.TemperatureProgressTV)   RobotoTextViewBold TemperatureProgressTV;
    @BindView(R.id.batteryProgress)
    DonutProgress batteryProgress;
    @BindView(R.id.batteryProgressTV)  RobotoTextViewBold  batteryProgressTV;
    @BindView(R.id.labelTimeLeft)  RobotoTextViewBold labelTimeLeft;
    @BindView(R.id.cpuProgressTV)  RobotoTextViewBold cpuProgressTV;
    @BindView(R.id.cpuTemperatureProgressTV)  RobotoTextViewBold cpuTemperatureProgressTV;
    @BindView(R.id.temperatureProgress)
    DonutProgress temperatureProgress;
    @BindView(R.id.tvTimeLeft)
    RobotoTextViewBold tvTimeLeft;
    @BindView(R.id.tvBatteryCapacity)  RobotoTextViewLight tvBatteryCapacity;
    @BindView(R.id.tvBatteryHealth)  RobotoTextViewLight tvBatteryHealth;
    @BindView(R.id.tvBatteryStatus)  RobotoTextViewLight tvBatteryStatus;
    @BindView(R.id.tvBatteryType)  RobotoTextViewLight tvBatteryType;
    @BindView(R.id.tvBatteryVoltage)  RobotoTextViewLight tvBatteryVoltage;
    @BindView(R.id.tvChargingStatus)  RobotoTextViewLight tvChargingStatus;
    @BindView(R.id.tvCpuClockRange)  RobotoTextViewLight tvCpuClockRange;
    @BindView(R.id.tvCpuCores)  RobotoTextViewLight tvCpuCores;
    @BindView(R.id.tvCpuModel)  RobotoTextViewLight tvCpuModel;
    @BindView(R.id.tvCurrentCapacity)  RobotoTextViewLight tvCurrentCapacity;

    /**
     * Held so that onDestroy unregisters the same instance that onCreate registered.
     */
    private BatteryChangeReceiver batteryReceiver;
    /**
     * Battery temperature in whole degrees Fahrenheit, recomputed on every updateBatteryInfo call.
     */
    private int temperatureF;

    /**
     * CPU usage and Fahrenheit temperature are captured once in onCreate; each updateBatteryInfo
     * call redraws these same values rather than reading the CPU again.
     */
    private int cpuUsagePercent;
    private int cpuTemperatureF ;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_deviceinfo );
        // Must run after setContentView, because it fills the @BindView fields from the inflated
        // layout and the lines below use them.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Relies on setSupportActionBar having run first, so that the support action bar is this
        // toolbar.
        getSupportActionBar().setTitle("Device Information");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceInfoActivity.this.finish();
            }
        });

        // Until the first battery broadcast arrives, this shows the last level stored in
        // AdManager's batteryLevel, which updateBatteryInfo overwrites.
        batteryProgress.setProgress((float) AdManager.getInstance().batteryLevel);
        batteryProgressTV.setText(AdManager.getInstance().batteryLevel+"%");



        // Registering without a handler delivers the receiver's callbacks on the main thread after
        // onCreate returns, so the CPU fields filled just below are set before any redraw uses
        // them.
        batteryReceiver = new BatteryChangeReceiver(this);
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Treats the CpuInfo reading as Celsius: a reading of 40 gives 1.8*40+32 = 104, truncated
        // to int.
        cpuTemperatureF =  (int)(1.8 * CpuInfo.getInstance().getCpuTemperature() + 32);
        cpuUsagePercent = (int) CpuInfo.getInstance().getCpuUsage();

        showInterstitialAdDelayed();

    }

    @Override
    public void updateBatteryInfo(String timeLeft, String timeLeftLabel, int temperature, String health, int voltage, String type, String status, String chargingStatus, int level) {
        // Kept in the singleton so that the next onCreate of this screen starts from the latest
        // known level.
        AdManager.getInstance().batteryLevel = level;
        batteryProgress.setProgress( AdManager.getInstance().batteryLevel);
        batteryProgressTV.setText( AdManager.getInstance().batteryLevel+"%");
        tvTimeLeft.setText( timeLeft);
        labelTimeLeft.setText( timeLeftLabel);

        // battery temperature comes in tenths of a degree Celsius
        temperatureF =  (int) (1.8 * (temperature / 10.0) + 32.0);
        TemperatureProgressTV.setText(temperatureF + "℉");
        // Maps 0-200°F onto the 0-100 gauge in integer math: a raw 300 becomes 30.0°C, then 86°F,
        // then 100*86/200 = 43; readings above 200°F give more than 100.
        int tempF = 100 * temperatureF / 200;
        temperatureProgress.setProgress((float) tempF );

        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // passing null to setText.
        tvBatteryHealth.setText("" + health);
        // Divides by 1000 as a float, so 4200 is shown as 4.2V.
        tvBatteryVoltage.setText((voltage / 1000.0f) + "V");
        tvBatteryType.setText("" + type);
        tvBatteryStatus.setText("" + status);
        tvChargingStatus.setText("" + chargingStatus);

        // Capacity is read again through reflection on every update; a failed lookup yields 0,
        // shown as 0mAh. intValue drops any fraction, and both capacity views show the same
        // number.
        int mBatteryCapacity = getBatteryCapacity().intValue();
        tvBatteryCapacity.setText(mBatteryCapacity + "mAh");
        tvCurrentCapacity.setText(mBatteryCapacity + "mAh");

        cpuUsageProgress.setProgress((float) cpuUsagePercent );
        cpuProgressTV.setText(cpuUsagePercent + "%");
        // Uses the same 0-200°F to 0-100 mapping as the battery gauge: 104°F gives 52.
        int cpuTemp = 100 * cpuTemperatureF / 200;

        cpuTemperatureProgress.setProgress((float) cpuTemp );
        cpuTemperatureProgressTV.setText(cpuTemperatureF+"℉");

        // The placeholders are set first so that a view keeps them if its try block below throws.
        // The three blocks are separate, so one failing lookup does not stop the others.
        tvCpuClockRange.setText("0MHz-0MHz");
        tvCpuModel.setText("N/A");
        tvCpuCores.setText("N/A");

        try {
            // Each frequency is scaled down by 1000 before the MHz suffix is added.
            tvCpuClockRange.setText((CpuInfo.getMinCpuFrequency() / 1000) + "MHz-" + (CpuInfo.getMaxCpuFrequency() / 1000) + "MHz");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Colons are stripped from the model text; a null model throws here and leaves N/A.
            tvCpuModel.setText("" + CpuInfo.getInstance().getCpuModel().replace(":", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvCpuCores.setText("" + CpuInfo.getInstance().getCoreCount());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Reads the design capacity through the hidden PowerProfile class
    public Double getBatteryCapacity() {
        // Stays null if the class lookup or constructor call fails; the invoke below then throws
        // and is caught, leaving the capacity at 0.
        Object mPowerProfile = null;
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
        double batteryCapacity = 0;
        try {
            // invoke returns an Object, and the (double) cast unboxes it as a Double; any other
            // result type throws ClassCastException, which is caught like the reflection errors.
            batteryCapacity = (double) Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", java.lang.String.class)
                    .invoke(mPowerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Autoboxed to Double; 0 stands for any failure above.
        return batteryCapacity;

    }
    /**
     * new Handler() attaches to the calling thread's looper, the main thread when called from
     * onCreate, and runs the ad call after 1000 ms with this activity.
     */
    public void showInterstitialAdDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showInterstitialAd(DeviceInfoActivity.this);
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of going through the default back handling.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.device_info_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, so the superclass is not
            // consulted for it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
