// Carries a com.google.android.exoplayer2.DeviceInfo to the callbacks of e8.PlaybackListener.
package e8;

import com.google.android.exoplayer2.DeviceInfo;

public final class DeviceDetails {
    public final DeviceInfo deviceInfo;

    public DeviceDetails(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
