/*
 * Reports whether the device has usable internet access, reading the active network from the
 * system ConnectivityManager through the application context held by ApplicationUtil. Below API 29
 * it uses the older NetworkInfo check. From API 29 it uses NetworkCapabilities, where the network
 * must be validated and carried over Wi-Fi or cellular, with Ethernet accepted only on request.
 */
package com.common.script.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class NetUtil {
    private static final String TAG = "NetUtil";

    public static boolean isNetConnect() {
        boolean isConnect = false;
        // The NetworkInfo check is used only below API 29; newer releases take the capability
        // path.
        if (Build.VERSION.SDK_INT < 29) {
            ConnectivityManager connectivity = (ConnectivityManager) ApplicationUtil.getInstance().getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            // A missing active network reads as offline; otherwise the network must be both
            // available and connected.
            isConnect = networkInfo.isAvailable() && networkInfo.isConnected();
        } else {
            // Passing false means an Ethernet-only connection counts as offline here.
            isConnect = isNetConnectedEthernet(false);
        }
        return isConnect;
    }

    /**
     * Network check API >= 29
     */
    public static boolean isNetConnectedEthernet(boolean allowEthernet) {
        Log.d(TAG, "Network check API >= 29!");
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationUtil.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivity.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            return false;
        }
        // The transport is recorded first but only matters after the capability check below
        // passes.
        boolean isNetConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Both flags are required. INTERNET says the network should reach the internet, and
        // VALIDATED says the system's connectivity probe succeeded, so a link without working
        // access reports false.
        if (!(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))) {
            return false;
        }
        boolean isNetConnect;
        // Ethernet widens the accepted transports only when asked: a validated Ethernet-only link
        // returns true with allowEthernet true and false with it false.
        if (allowEthernet) {
            isNetConnect = isNetConnected
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        } else {
            isNetConnect = isNetConnected;
        }
        return isNetConnect;
    }
}
