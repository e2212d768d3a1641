package app.network;

/**
 * Same connectivity check as network.NetworkUtils under the spelling the boarding and browser
 * code use.
 */
public final class NetworkUtils extends network.NetworkUtils {
    private NetworkUtils() {
    }
}
