/*
 * Shows a list of file paths as single-line text rows with one position in bold. Each row's tap
 * goes to an ItemClickListener that carries this adapter and the row's position.
 */
package app.audiolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.ui.list.ItemClickListener;

/**
 * The audio player's track list: one row per track path showing the file name, the playing one
 * (selectedIndex) in bold. A row tap (ItemClickListener mode 12) plays that track in host.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AudioPlayerHost host;
    public final List<String> items;
    /**
     * This field is not final, so it can change, but only rows bound afterwards show the new bold
     * row; the caller has to notify the adapter for the mark to move.
     */
    public int selectedIndex;

    public SelectionAdapter(AudioPlayerHost host, List<String> items, int selectedIndex) {
        this.host = host;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous holder is enough because each bind looks up the text view again
        // instead of caching it.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(android.R.id.text1);
        // Only the last path segment is shown: "/sdcard/Music/a.mp3" reads "a.mp3".
        name.setText(new File(items.get(position)).getName());
        // Bold or normal is set on every bind because a recycled row keeps the typeface of the row
        // it last showed.
        name.setTypeface(null, position == selectedIndex ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 12));
    }
}
