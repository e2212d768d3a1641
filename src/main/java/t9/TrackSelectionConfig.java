// Carries a com.google.android.exoplayer2.trackselection.TrackSelectionParameters to the callbacks of e8.PlaybackListener.
package t9;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class TrackSelectionConfig {
    public final TrackSelectionParameters parameters;

    public TrackSelectionConfig(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
