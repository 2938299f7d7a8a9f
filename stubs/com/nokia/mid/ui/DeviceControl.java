/*
 * Stand-in for the Nokia UI API's DeviceControl (a device feature MicroEmulator does not have):
 * it only prints that the vibration starts, with its length, or stops.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void startVibra(int freq, long duration) {
        System.out.println("Vibration starts for " + duration + " ms");
    }

    public static void stopVibra() {
        System.out.println("Vibration stops");
    }
}
