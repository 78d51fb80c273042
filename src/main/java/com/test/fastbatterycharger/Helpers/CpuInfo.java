/*
 * Reads CPU temperature, load, clock limits and model from Linux files under /sys and /proc,
 * opening and closing the file on every call, so nothing is cached and the one shared instance
 * holds no state. Temperature and usage swallow any failure and return 0, while the frequency and
 * model readers pass IOException on to the caller. getCpuUsage blocks its caller for about 100 ms
 * between its two samples.
 */
package com.test.fastbatterycharger.Helpers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the CPU's figures from the kernel's files; one shared instance.
 */
public class CpuInfo {
    /**
     * Created eagerly with the class, so getInstance always returns this same object.
     */
    private static final CpuInfo instance = new CpuInfo();

    public static CpuInfo getInstance() {
        return instance;
    }

    /** Degrees Celsius from the first thermal zone (millidegrees); 0 where unreadable. */
    public float getCpuTemperature() {
        try {
            // The file holds millidegrees, so 45000 becomes 45.0; trim drops surrounding
            // whitespace that Long.parseLong would reject.
            return Long.parseLong(readLine("/sys/class/thermal/thermal_zone0/temp").trim()) / 1000f;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Percent of non-idle time between two reads of /proc/stat 100 ms apart; 0 where unreadable. */
    public float getCpuUsage() {
        try {
            long[] first = readCpuTimes();
            // The two samples must be apart in time; without the pause both deltas would be close
            // to zero.
            Thread.sleep(100);
            long[] second = readCpuTimes();
            long total = second[0] - first[0];
            // Worked example: total rising by 200 ticks and idle by 150 gives 100 * 50 / 200 =
            // 25%; a zero total delta returns 0 instead of dividing by zero.
            return total == 0 ? 0 : 100f * (total - (second[1] - first[1])) / total;
        } catch (Exception e) {
            return 0;
        }
    }

    /** kHz; throws where unreadable. */
    public static long getMinCpuFrequency() throws IOException {
        // Both limits come from cpu0 only.
        return Long.parseLong(readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq").trim());
    }

    /** kHz; throws where unreadable. */
    public static long getMaxCpuFrequency() throws IOException {
        return Long.parseLong(readLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").trim());
    }

    /** The text after the key of /proc/cpuinfo's first model line, colon included; null where none. */
    public String getCpuModel() throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
        try {
            // Lines are scanned in file order and each is tried against all three keys, so the
            // earliest matching line wins whatever the key order; "model name\t: X" yields ": X".
            for (String line; (line = reader.readLine()) != null; ) {
                for (String key : new String[]{"Hardware", "model name", "Processor"}) {
                    if (line.startsWith(key)) {
                        return line.substring(key.length()).trim();
                    }
                }
            }
            return null;
        } finally {
            // Runs also when the early return fires, so the file is closed on every path.
            reader.close();
        }
    }

    public int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The aggregate "cpu" line's total and idle times. */
    private static long[] readCpuTimes() throws IOException {
        // readLine gives only the first line of /proc/stat, the aggregate "cpu" line; fields[0] is
        // that label, hence the loop starting at 1.
        String[] fields = readLine("/proc/stat").trim().split("\\s+");
        long total = 0;
        for (int i = 1; i < fields.length; i++) {
            total += Long.parseLong(fields[i]);
        }
        // fields[4] is the idle column, the fourth number after the label.
        return new long[]{total, Long.parseLong(fields[4])};
    }

    private static String readLine(String path) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            // Only the first line is read; an empty file gives null.
            return reader.readLine();
        } finally {
            reader.close();
        }
    }
}
