/*
 * launch turns an intent's explicit component into an activity class and runs it through
 * Robolectric's full start-up. Both screens therefore come from real intents: the package
 * manager's launcher intent and the one MainActivity records on the details tap. save draws a
 * window's decor view into a bitmap, which gives real pixels only under the NATIVE graphics mode
 * set on the class.
 */
package com.test.fastbatterycharger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, not a test (mvn -B -q test -Dtest=Start): launches the
 * manifest's launcher activity, delivers one battery broadcast as the system would, taps the
 * battery details, saves target/screens/main.png and device-info.png and prints both screens' texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The host's memory, as a device with 4 GB, 1.5 GB of it free, would report it.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 × 1048576 = 4294967296 bytes, which is past int's range, so the L makes the product
        // a long.
        memory.totalMem = 4096L * 1048576;
        memory.availMem = 1536L * 1048576;
        // Set before launch, so the activity's first RAM reading sees these numbers.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The cast fails if the manifest's launcher activity is not MainActivity.
        MainActivity main = (MainActivity) launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivityTest.sendBattery(57, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        save(main, "main.png");
        System.out.println("Main screen: " + main.batteryPercentageTV.getText() + ", " + main.isChargerConnectedTV.getText()
                + ", " + main.labelTimeLeftTV.getText() + " " + main.batteryRemainingTimeTV.getText()
                + "; RAM " + main.ramUsagePercentage.getText() + ", " + main.ramDetealsTV.getText());

        // The click only records the start in the shadow; launch below builds the activity from
        // that intent.
        main.batteryDetailsLayout.performClick();
        DeviceInfoActivity info = (DeviceInfoActivity) launch(shadowOf(main).getNextStartedActivity());
        // Moves the main looper's clock 1.1 s ahead, so work posted with delays up to that runs
        // before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        save(info, "device-info.png");
        System.out.println("Device information: battery " + info.batteryProgressTV.getText() + ", " + info.TemperatureProgressTV.getText()
                + ", " + info.tvBatteryHealth.getText() + ", " + info.tvBatteryVoltage.getText() + ", " + info.tvBatteryType.getText()
                + ", " + info.tvBatteryStatus.getText() + ", " + info.tvChargingStatus.getText() + ", " + info.labelTimeLeft.getText()
                + " " + info.tvTimeLeft.getText() + ", capacity " + info.tvBatteryCapacity.getText());
        System.out.println("CPU: usage " + info.cpuProgressTV.getText() + ", temperature " + info.cpuTemperatureProgressTV.getText()
                + ", model " + info.tvCpuModel.getText() + ", cores " + info.tvCpuCores.getText() + ", clock " + info.tvCpuClockRange.getText());
    }

    /** Starts the activity that the intent names, as the system does. */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component: for an intent that names only an action, getComponent gives
        // null and this line throws.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the decor view is laid out
        // with a size before save.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // mkdirs gives false when the folder already exists; the result is ignored, and a real
        // failure surfaces from the FileOutputStream.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name)) {
            // The quality 100 is ignored for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
