/*
 * Reports whether the device's active network offers internet capability. isNetworkAvailable is a
 * second name for the same check.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Connectivity check before network work.
 */
public class NetworkUtils {

    /** True when the active network can reach the internet. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // When there is no active network, the capabilities come back null and the check reads as
        // offline. A network without NET_CAPABILITY_INTERNET also reads as offline.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
