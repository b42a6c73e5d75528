/*
 * Reads the Wi-Fi MAC address from the network interface list, and falls back to the Wi-Fi
 * service's connection info when that list yields nothing.
 */
package com.yf.module_basetool.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi MAC address, sent with every request.
 */
public class MacUtil {

    /**
     * The wlan0 hardware address as "AA:BB:CC:DD:EE:FF", else what WifiManager reports, else "".
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 counts, compared without regard to case.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    // An interface without a hardware address ends the search and drops to the
                    // WifiManager fallback.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // A negative byte still gives two digits, because %X formats a Byte by its
                    // unsigned value: -1 prints as FF.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
            // no interface list: fall back to WifiManager
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // A missing service, connection info or address yields "" rather than null.
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
