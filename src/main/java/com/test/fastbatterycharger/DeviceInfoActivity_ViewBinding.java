/*
 * Connects DeviceInfoActivity's @BindView fields to their views and later releases them. The
 * constructor looks up each id in the given root view and writes the cast result straight into the
 * activity's field. Because of this, those fields must not be private, and the layout must contain
 * every id with a compatible view class. unbind nulls the same fields and its own target
 * reference, so the activity stops holding the views; it can succeed only once.
 */
package com.test.fastbatterycharger;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.feelingv.powerdr.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.fastbatterycharger.Constant.RobotoTextViewBold;
import com.test.fastbatterycharger.Constant.RobotoTextViewLight;

public class DeviceInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared flag.
     */
    private DeviceInfoActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException when an id is absent or its view has an
     * incompatible class. The error names the quoted field, so a layout edit that drops or retypes
     * an id fails when the screen opens rather than at first use.
     */
    public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
        this.target = target;
        // The quoted description appears only in error messages; keep it in step with the field
        // name when renaming.
        target.batteryProgress = (DonutProgress) Utils.findRequiredViewAsType(source, R.id.batteryProgress, "field 'batteryProgress'", DonutProgress.class);
        target.batteryProgressTV = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.batteryProgressTV, "field 'batteryProgressTV'", RobotoTextViewBold.class);
        target.labelTimeLeft = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.labelTimeLeft, "field 'labelTimeLeft'", RobotoTextViewBold.class);
        target.tvTimeLeft = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.tvTimeLeft, "field 'tvTimeLeft'", RobotoTextViewBold.class);
        target.temperatureProgress = (DonutProgress) Utils.findRequiredViewAsType(source, R.id.temperatureProgress, "field 'temperatureProgress'", DonutProgress.class);
        target.TemperatureProgressTV = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.TemperatureProgressTV, "field 'TemperatureProgressTV'", RobotoTextViewBold.class);
        target.tvBatteryHealth = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvBatteryHealth, "field 'tvBatteryHealth'", RobotoTextViewLight.class);
        target.tvBatteryVoltage = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvBatteryVoltage, "field 'tvBatteryVoltage'", RobotoTextViewLight.class);
        target.tvBatteryType = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvBatteryType, "field 'tvBatteryType'", RobotoTextViewLight.class);
        target.tvBatteryStatus = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvBatteryStatus, "field 'tvBatteryStatus'", RobotoTextViewLight.class);
        target.tvChargingStatus = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvChargingStatus, "field 'tvChargingStatus'", RobotoTextViewLight.class);
        target.tvCurrentCapacity = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvCurrentCapacity, "field 'tvCurrentCapacity'", RobotoTextViewLight.class);
        target.tvBatteryCapacity = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvBatteryCapacity, "field 'tvBatteryCapacity'", RobotoTextViewLight.class);
        target.cpuUsageProgress = (DonutProgress) Utils.findRequiredViewAsType(source, R.id.cpuUsageProgress, "field 'cpuUsageProgress'", DonutProgress.class);
        target.cpuProgressTV = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.cpuProgressTV, "field 'cpuProgressTV'", RobotoTextViewBold.class);
        target.cpuTemperatureProgress = (DonutProgress) Utils.findRequiredViewAsType(source, R.id.cpuTemperatureProgress, "field 'cpuTemperatureProgress'", DonutProgress.class);
        target.cpuTemperatureProgressTV = (RobotoTextViewBold) Utils.findRequiredViewAsType(source, R.id.cpuTemperatureProgressTV, "field 'cpuTemperatureProgressTV'", RobotoTextViewBold.class);
        target.tvCpuModel = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvCpuModel, "field 'tvCpuModel'", RobotoTextViewLight.class);
        target.tvCpuCores = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvCpuCores, "field 'tvCpuCores'", RobotoTextViewLight.class);
        // The 20 assignments cover each @BindView field of DeviceInfoActivity; a new bound field
        // needs a line here and a matching null in unbind.
        target.tvCpuClockRange = (RobotoTextViewLight) Utils.findRequiredViewAsType(source, R.id.tvCpuClockRange, "field 'tvCpuClockRange'", RobotoTextViewLight.class);
    }

    @CallSuper
    public void unbind() {
        DeviceInfoActivity target = this.target;
        // A second unbind finds null here and throws instead of touching the activity again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches any repeated call.
        this.target = null;
        // Nulls the same 20 fields that the constructor set, so the activity no longer references
        // its views.
        target.batteryProgress = null;
        target.batteryProgressTV = null;
        target.labelTimeLeft = null;
        target.tvTimeLeft = null;
        target.temperatureProgress = null;
        target.TemperatureProgressTV = null;
        target.tvBatteryHealth = null;
        target.tvBatteryVoltage = null;
        target.tvBatteryType = null;
        target.tvBatteryStatus = null;
        target.tvChargingStatus = null;
        target.tvCurrentCapacity = null;
        target.tvBatteryCapacity = null;
        target.cpuUsageProgress = null;
        target.cpuProgressTV = null;
        target.cpuTemperatureProgress = null;
        target.cpuTemperatureProgressTV = null;
        target.tvCpuModel = null;
        target.tvCpuCores = null;
        target.tvCpuClockRange = null;
    }
}
