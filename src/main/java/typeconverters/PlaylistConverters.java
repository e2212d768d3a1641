// Hands on to Gson: the Room type converter of the `list` column (PlaylistItem list <-> JSON text).
package typeconverters;

import com.google.gson.Gson;

import java.util.ArrayList;

import playlists.PlaylistItem;
import playlists.PlaylistListToken;

public final class PlaylistConverters {

    /** The items as the JSON text stored in the list column. */
    public final String fromItems(ArrayList<PlaylistItem> items) {
        // A new Gson is made on every call; a null list is written as the JSON text null.
        return new Gson().toJson(items);
    }

    /** The stored JSON back as items; a NULL column gives an empty list. */
    public static ArrayList<PlaylistItem> itemsFromJson(String json) {
        if (json == null) {
            return new ArrayList<>();
        }
        // The token keeps the element type, which Gson would otherwise lose to erasure and read
        // back as generic maps.
        ArrayList<PlaylistItem> items = new Gson().fromJson(json, new PlaylistListToken().getType());
        // Gson returns null for empty text, so the result is never null.
        return items == null ? new ArrayList<>() : items;
    }
}
