package app.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageInfo;
import app.ui.list.ItemClickListener;

import com.bumptech.glide.Glide;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.example.mobivideoplayer.activities.MobiVideoPlayer;



import java.io.File;
import java.util.ArrayList;
import java.util.List;
import views.ViewInflater;


/**
 * One adapter serving two lists, chosen by viewType: 0 languages, 1 playlist (the settings role is cut). The
 * meaning of context, items, selection and listener changes with viewType, and every cast below
 * depends on it.
 */
public final class MultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final int viewType;
   public final Object context;
   public final Object items;
   public Object selection;
   public final Object listener;

   // language adapter
   public MultiListAdapter(Context context, List<LanguageInfo> listData, LanguageChangeListener listener) {

      super();
      // For languages, selection holds the selected code and starts null, so no row is highlighted
      // until it is set.
      this.viewType = 0;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(listData, "listData");
      Intrinsics.checkNotNullParameter(listener, "notifyLanguage");
      this.context = context;
      this.items = listData;
      this.listener = listener;
   }

   // playlist adapter
   public MultiListAdapter(
           MobiVideoPlayer context,
           ArrayList<String> listData,
           String storedFolderName,
           MobiVideoPlayer videoAdapterListener) {
      super();
      this.viewType = 1;
      this.context = context;
      this.items = listData;
      // For the playlist, selection is the path of the selected video and listener holds the
      // listener.
      this.selection = storedFolderName;
      this.listener = videoAdapterListener;
   }

   // Return item count for each adapter type
   @Override
   public final int getItemCount() {
      switch (viewType) {
         case 0:
            return ((List<?>) items).size();
         case 1:
            return ((ArrayList<?>) items).size();
         default: // settings adapter
            // The settings count comes from titles, so the icons array must be at least as long or
            // binding will throw.
            return ((String[]) context).length;
      }
   }

   // Return item ID for settings adapter only
   @Override
   public final long getItemId(int position) {
      switch (viewType) {
         case 2:
            // Stable IDs only for settings, where position is the ID. Other lists report NO_ID.
            return position;
         default:
            return RecyclerView.NO_ID;
      }
   }

   // Binding ViewHolder for each adapter type
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (viewType) {
         case 0: { // LanguageAdapter binding
            LanguageViewHolder langHolder = (LanguageViewHolder) holder;
            String currentCode = (String) selection;
            List<LanguageInfo> langList = (List<LanguageInfo>) items;
            LanguageInfo currentLang = langList.get(position);

            // The selected row is the one whose code equals selection. A null selection matches no row
            // unless a code is also null.
            boolean isSelected = Intrinsics.areEqual(currentCode, currentLang.code);
            CardView card = langHolder.cardView;
            card.setCardBackgroundColor(isSelected ?
                    Color.parseColor("#346ADE") :
                    ((Context) context).getColor(R.color.secondaryColor));
            // The third argument tells ItemClickListener which list the click came from: 2 for
            // languages, 13 for the playlist.
            card.setOnClickListener(new ItemClickListener(this, position, 2));

            langHolder.nameText.setText(langList.get(position).name);
            langHolder.flagImage.setImageResource(langList.get(position).flag);
            break;
         }

         case 1: { // PlaylistAdapter binding
            PlaylistViewHolder playlistHolder = (PlaylistViewHolder) holder;
            ArrayList<String> videoPathList = (ArrayList<String>) items;
            boolean isSelected = Intrinsics.areEqual(videoPathList.get(position), selection);

            CardView card = playlistHolder.cardView;
            // The selected playlist row gets a translucent blue with alpha 0x85. The others are
            // black.
            card.setCardBackgroundColor(Color.parseColor(isSelected ? "#85346ADE" : "#000000"));
            card.setOnClickListener(new ItemClickListener(this, position, 13));

            // Load video thumbnail using Glide
            Glide.with((Context) context).load(new File(videoPathList.get(position)).getPath()).into(playlistHolder.thumbnail);
            String videoTitle = new File(videoPathList.get(position)).getName();
            playlistHolder.title.setText(videoTitle);
            break;
         } 

      }
   }

   // Creating ViewHolder for each adapter type
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // This switches on the field, not on the viewType argument, so every row in one adapter gets
      // the same holder type.
      switch (this.viewType) {
         case 0: { // LanguageViewHolder
            View view = ViewInflater.inflate(parent, "parent", R.layout.language_sample, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            LanguageViewHolder holder = new LanguageViewHolder(view);
            View findViewById = view.findViewById(R.id.countryName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            holder.nameText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.countryFlag);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            holder.flagImage = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.card);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            holder.cardView = (CardView) findViewById3;
            return holder;
         }

         default: { // PlaylistViewHolder
            Intrinsics.checkNotNullParameter(parent, "parent");
            Context ctx = (Context) context;
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View view = inflater.inflate(R.layout.playlist_sample, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…st_sample, parent, false)");
            PlaylistViewHolder holder = new PlaylistViewHolder(view);
            View cardView = view.findViewById(R.id.card);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.findViewById(R.id.card)");
            holder.cardView = (CardView) cardView;
            View thumbnail = view.findViewById(R.id.thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.thumbnail)");
            holder.thumbnail = (ImageView) thumbnail;
            View title = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.title)");
            holder.title = (TextView) title;
            return holder;
         }
      }
   }

   // Set summary text for settings item
   public final void setItem(int position, String summary) {
      // This throws if the adapter is not a settings adapter, because items is only a String[]
      // there. It does not notify the list of the change.
      String[] summaries = (String[]) items;
      summaries[position] = summary;
   }
}
