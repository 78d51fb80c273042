package com.test.fastbatterycharger;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.feelingv.powerdr.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.fastbatterycharger.Constant.AdManager;
import com.test.fastbatterycharger.Constant.SettingsController;
import com.test.fastbatterycharger.Listeners.BatteryUpdateListener;
import com.test.fastbatterycharger.Receivers.BatteryChangeReceiver;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Main screen: battery, RAM, quick settings and fast charging. The battery part refreshes on each
 * updateBatteryInfo call from BatteryChangeReceiver.
 */
public class MainActivity extends AppCompatActivity implements BatteryUpdateListener {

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

    private BatteryChangeReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        SettingsController.instance.setActivity(this);
        AdManager.getInstance().loadInterstitialAd(this);

        batteryReceiver = new BatteryChangeReceiver(this);
        registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

        batteryDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DeviceInfoActivity.class));
            }
        });
    }

    @Override
    public void updateBatteryInfo(String timeLeft, String timeLeftLabel, int temperature, String health, int voltage, String type, String status, String chargingStatus, int level) {
        // DeviceInfoActivity shows this as the last level until its own first update.
        AdManager.getInstance().loadCount = level;
        batteryPercentageTV.setText(level + "%");
        waveLoadingView.setProgressValue(level);
        isChargerConnectedTV.setText(chargingStatus);
        labelTimeLeftTV.setText(timeLeftLabel);
        batteryRemainingTimeTV.setText(timeLeft);

        boolean charging = "Charging".equals(status);
        chargingBg.setVisibility(charging ? View.VISIBLE : View.GONE);
        chargingBgNormal.setVisibility(charging ? View.GONE : View.VISIBLE);
        imgFullCharging.setVisibility(level == 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
