/*
 * Connects 29 view fields of MainActivity to the views with matching ids, and releases them again.
 * The constructor resolves each id inside the given root view, casts the result to the declared
 * type and stores it in the activity's field. unbind first drops the binding's own reference and
 * then nulls each of those fields. The two member lists mirror each other, so adding or removing a
 * bound view means editing both. MainActivity's fields must also be reachable from this package.
 */
package com.test.fastbatterycharger;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.feelingv.powerdr.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private MainActivity target;

    /**
     * A missing id or an incompatible view class stops construction with an IllegalStateException
     * that quotes the field name, so MainActivity never receives a partly filled set of views.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.circulerImg = (ImageView) Utils.findRequiredViewAsType(source, R.id.circulerImg, "field 'circulerImg'", ImageView.class);
        target.ramDetealsTV = (TextView) Utils.findRequiredViewAsType(source, R.id.ramDetealsTV, "field 'ramDetealsTV'", TextView.class);
        target.ramUsagePercentage = (TextView) Utils.findRequiredViewAsType(source, R.id.ramUsagePercentage, "field 'ramUsagePercentage'", TextView.class);
        target.dotedImage_inside = (ImageView) Utils.findRequiredViewAsType(source, R.id.dotedImage_inside, "field 'dotedImage_inside'", ImageView.class);
        // The checkbox fields are cast to CheckBox, so the layout views with these ids must be
        // CheckBox or a subclass of it.
        target.wifi_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.wifi_cb, "field 'wifi_cb'", CheckBox.class);
        target.mobile_data_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.mobile_data_cb, "field 'mobile_data_cb'", CheckBox.class);
        target.autosync_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.autosync_cb, "field 'autosync_cb'", CheckBox.class);
        target.bluetooth_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.bluetooth_cb, "field 'bluetooth_cb'", CheckBox.class);
        target.airplanemode_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.airplanemode_cb, "field 'airplanemode_cb'", CheckBox.class);
        target.brightness_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.brightness_cb, "field 'brightness_cb'", CheckBox.class);
        // Despite the _cb suffix, profile_cb and timeout_cb are bound as ImageView. Switching
        // these views to checkboxes would mean changing the layout, the field types and these
        // casts together.
        target.profile_cb = (ImageView) Utils.findRequiredViewAsType(source, R.id.profile_cb, "field 'profile_cb'", ImageView.class);
        target.timeout_cb = (ImageView) Utils.findRequiredViewAsType(source, R.id.timeout_cb, "field 'timeout_cb'", ImageView.class);
        target.autorotate_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.autorotate_cb, "field 'autorotate_cb'", CheckBox.class);
        target.gps_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.gps_cb, "field 'gps_cb'", CheckBox.class);
        target.start_stop_fast_charging_cb = (CheckBox) Utils.findRequiredViewAsType(source, R.id.start_stop_fast_charging_cb, "field 'start_stop_fast_charging_cb'", CheckBox.class);
        target.btnOptimize = (Button) Utils.findRequiredViewAsType(source, R.id.btnOptimize, "field 'btnOptimize'", Button.class);
        // Containers are bound by their concrete classes, RelativeLayout and LinearLayout, so
        // changing a container type in the layout also means changing the field type and this
        // cast.
        target.batteryDetailsLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.batteryDetailsLayout, "field 'batteryDetailsLayout'", RelativeLayout.class);
        target.batteryPercentageTV = (TextView) Utils.findRequiredViewAsType(source, R.id.batteryPercentageTV, "field 'batteryPercentageTV'", TextView.class);
        target.batteryImg = (ImageView) Utils.findRequiredViewAsType(source, R.id.batteryImg, "field 'batteryImg'", ImageView.class);
        target.isChargerConnectedTV = (TextView) Utils.findRequiredViewAsType(source, R.id.isChargerConnectedTV, "field 'isChargerConnectedTV'", TextView.class);
        target.labelTimeLeftTV = (TextView) Utils.findRequiredViewAsType(source, R.id.labelTimeLeftTV, "field 'labelTimeLeftTV'", TextView.class);
        target.batteryRemainingTimeTV = (TextView) Utils.findRequiredViewAsType(source, R.id.batteryRemainingTimeTV, "field 'batteryRemainingTimeTV'", TextView.class);
        target.fastChargingLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.fastChargingLayout, "field 'fastChargingLayout'", LinearLayout.class);
        target.chargingBg = (ImageView) Utils.findRequiredViewAsType(source, R.id.chargingBg, "field 'chargingBg'", ImageView.class);
        target.chargingBgNormal = (ImageView) Utils.findRequiredViewAsType(source, R.id.chargingBgNormal, "field 'chargingBgNormal'", ImageView.class);
        target.imgFullCharging = (ImageView) Utils.findRequiredViewAsType(source, R.id.imgFullCharging, "field 'imgFullCharging'", ImageView.class);
        // Third-party widgets are cast to their library classes, so the layout must declare these
        // exact widgets, or subclasses of them, for the type check to pass.
        target.aviLoading = (CrystalPreloader) Utils.findRequiredViewAsType(source, R.id.aviLoading, "field 'aviLoading'", CrystalPreloader.class);
        target.donut_progressRam = (DonutProgress) Utils.findRequiredViewAsType(source, R.id.donut_progressRam, "field 'donut_progressRam'", DonutProgress.class);
        target.waveLoadingView = (WaveLoadingView) Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    }

    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind reaches this branch and throws, rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields so that any repeated call is caught by the check above.
        this.target = null;
        // Nulls the same 29 fields in the constructor's order, after which MainActivity no longer
        // references these views.
        target.circulerImg = null;
        target.ramDetealsTV = null;
        target.ramUsagePercentage = null;
        target.dotedImage_inside = null;
        target.wifi_cb = null;
        target.mobile_data_cb = null;
        target.autosync_cb = null;
        target.bluetooth_cb = null;
        target.airplanemode_cb = null;
        target.brightness_cb = null;
        target.profile_cb = null;
        target.timeout_cb = null;
        target.autorotate_cb = null;
        target.gps_cb = null;
        target.start_stop_fast_charging_cb = null;
        target.btnOptimize = null;
        target.batteryDetailsLayout = null;
        target.batteryPercentageTV = null;
        target.batteryImg = null;
        target.isChargerConnectedTV = null;
        target.labelTimeLeftTV = null;
        target.batteryRemainingTimeTV = null;
        target.fastChargingLayout = null;
        target.chargingBg = null;
        target.chargingBgNormal = null;
        target.imgFullCharging = null;
        target.aviLoading = null;
        target.donut_progressRam = null;
        target.waveLoadingView = null;
    }
}
