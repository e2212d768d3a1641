package app.predicates;

import kotlin.jvm.functions.Function1;

import playlists.PlaylistItem;

/**
 * The test "this playlist track has the given path", used to drop a track from a playlist.
 */
public class PredicateLambda implements Function1<Object, Object> {
    public final String path;

    public PredicateLambda(String path) {
        this.path = path;
    }

    @Override
    public final Object invoke(Object item) {
        // An item with a null path gives false; an item that is not a PlaylistItem throws
        // ClassCastException.
        return Boolean.valueOf(path.equals(((PlaylistItem) item).path));
    }
}
