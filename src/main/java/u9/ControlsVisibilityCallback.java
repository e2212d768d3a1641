// Hands on to com.google.android.exoplayer2.ui.StyledPlayerView.ControllerVisibilityListener; a legacy
// PlayerView's PlayerControlView.VisibilityListener calls reach the same method.
package u9;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public interface ControlsVisibilityCallback extends StyledPlayerView.ControllerVisibilityListener, PlayerControlView.VisibilityListener {
    @Override
    default void onVisibilityChange(int visibility) {
        onVisibilityChanged(visibility);
    }
}
