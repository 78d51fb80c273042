/*
 * Declares the single callback through which battery readings, already turned into display text
 * and plain numbers, reach a screen.
 */
package com.test.fastbatterycharger.Listeners;

/**
 * Receives each battery state that BatteryChangeReceiver reads from the system's broadcast.
 */
public interface BatteryUpdateListener {
    void updateBatteryInfo(String timeLeft, String timeLeftLabel, int temperature, String health, int voltage, String type, String status, String chargingStatus, int level);
}
