// Carries a com.google.android.exoplayer2.metadata.Metadata to the callbacks of e8.PlaybackListener.
package x8;

import com.google.android.exoplayer2.metadata.Metadata;

public final class StreamMetadata {
    public final Metadata metadata;

    public StreamMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
