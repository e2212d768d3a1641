package playlists;

import java.util.ArrayList;

// Token de tipo genérico para ArrayList<PlaylistItem>
public final class PlaylistListToken extends com.google.gson.reflect.TypeToken<ArrayList<PlaylistItem>> {
}
