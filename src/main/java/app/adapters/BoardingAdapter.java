/*
 * Shows one of four kinds of item list in a RecyclerView, chosen by the viewType given at
 * construction rather than per item. With 0 it shows onboarding cards loaded through Coil, with 1
 * movie thumbnails and with 2 search-video thumbnails loaded through Glide. Any other value shows
 * trending videos with a VideoView, tags and action buttons. onCreateViewHolder and
 * onBindViewHolder switch on the same field, so the holder class created always matches the cast
 * made when binding. Clicks go to listener objects that are handed this adapter.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.boarding.data.DataOnBoarding;
import com.pelnevik.video.downloader.movies.dataMovies.Movies;
import com.pelnevik.video.downloader.searchVideo.dataSearchVideo.SearchVideos;
import com.pelnevik.video.downloader.trending.dataTrending.Video;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.trending.LoopingCompletionListener;
import app.ui.trending.PlayerPreparedListener;
import app.ui.trending.PlayerTouchListener;
import app.ui.trending.TrendingClickListener;
import app.ui.trending.VideoViewHolder;

import coil.ImageLoader;

import app.ui.VideoHostScreen;

import java.util.List;

import app.adapter.ClickDispatcher;

import app.viewholder.ThumbnailViewHolder;

import kotlin.jvm.internal.Ref;

import coil.request.ImageRequest;

import coil.target.ImageViewTarget;

import android.graphics.drawable.Drawable;

import views.ViewInflater;

import app.ui.list.ItemClickListener;


public final class BoardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which list and item layout this adapter serves
    public final int viewType;

    /**
     * The host screen is the context passed to Glide.with for movie, search and trending images.
     * Onboarding images use the ImageView's own context instead.
     */
    public final Context context;

    /**
     * This is a raw list whose element type depends on viewType: DataOnBoarding for 0, Movies for
     * 1, SearchVideos for 2 and Video otherwise. Binding casts each item to that type, so a list
     * of the wrong kind throws ClassCastException.
     */
    public final List mList;

    /**
     * Every branch stores the same two fields after rejecting a null context or list. Only the
     * parameter name in the null-check message changes: moviesList for 1, searchVideosList for 2,
     * videoList for 3 and mList for any other value.
     */
    public BoardingAdapter(VideoHostScreen videoHostScreen, List list, int viewType) {
        super();
        this.viewType = viewType;
        if (viewType == 1) {
            Intrinsics.checkNotNullParameter(videoHostScreen, "context");
            Intrinsics.checkNotNullParameter(list, "moviesList");
            this.context = videoHostScreen;
            this.mList = list;
            return;
        }
        if (viewType != 2) {
            if (viewType != 3) {
                Intrinsics.checkNotNullParameter(videoHostScreen, "context");
                Intrinsics.checkNotNullParameter(list, "mList");
                this.context = videoHostScreen;
                this.mList = list;
                return;
            }
            Intrinsics.checkNotNullParameter(videoHostScreen, "context");
            Intrinsics.checkNotNullParameter(list, "videoList");
            this.context = videoHostScreen;
            this.mList = list;
            return;
        }
        Intrinsics.checkNotNullParameter(videoHostScreen, "context");
        Intrinsics.checkNotNullParameter(list, "searchVideosList");
        this.context = videoHostScreen;
        this.mList = list;
    }

    /**
     * Every branch returns mList.size(), so the count does not depend on viewType, and an empty
     * list shows no rows.
     */
    @Override
    public final int getItemCount() {
        int type = this.viewType;
        List list = this.mList;
        switch (type) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                return list.size();
            default:
                return list.size();
        }
    }

    /**
     * Casts the holder and the item at position to the types for this.viewType, then fills the
     * views and attaches click listeners. The listeners capture position at bind time.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        Context context = this.context;
        switch (this.viewType) {
            case 0:
                BoardingViewHolder boardingViewHolder = (BoardingViewHolder) recyclerViewHolder;
                DataOnBoarding dataOnBoarding = (DataOnBoarding) this.mList.get(position);
                ImageView imageView = boardingViewHolder.thumbnail;
                // A null onboarding entry fails here, before any of its fields is read.
                Intrinsics.checkNotNull(dataOnBoarding);
                String thumbnail = dataOnBoarding.getThumbnail();
                Context imageContext = imageView.getContext();
                // Lazily create the shared image loader
                ImageLoader imageLoader = Coil.imageLoader(imageContext);
                // The Coil request loads the thumbnail string into this holder's ImageView. No
                // placeholder, error or fallback drawable is set, and a 100 ms crossfade is
                // applied.
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
                imageRequestBuilder.data(thumbnail);
                imageRequestBuilder.target(new ImageViewTarget(imageView));
                imageRequestBuilder.placeholder((Drawable) null);
                imageRequestBuilder.error((Drawable) null);
                imageRequestBuilder.fallback((Drawable) null);
                imageRequestBuilder.crossfade(100);
                // enqueue returns at once, and the image reaches the view through the
                // ImageViewTarget when loading finishes.
                imageLoader.enqueue(imageRequestBuilder.build());
                boardingViewHolder.title.setText(dataOnBoarding.getTitle());
                boardingViewHolder.description.setText(dataOnBoarding.getDescription());
                boardingViewHolder.button.setText(dataOnBoarding.getBtnText());
                // The onboarding button listener gets the bound entry itself, not its position,
                // along with this adapter.
                boardingViewHolder.button.setOnClickListener(new ClickDispatcher(dataOnBoarding, 1, this));
                return;
            case 1:
                ThumbnailViewHolder moviesViewHolder = (ThumbnailViewHolder) recyclerViewHolder;
                String movieThumbnail = ((Movies) this.mList.get(position)).getThumbnail();
                // Glide's into() cancels any load still pending on the same ImageView, so a
                // recycled holder does not receive the previous item's thumbnail.
                RequestBuilder movieRequest = Glide.with(context).load(movieThumbnail);
                ImageView movieImage = moviesViewHolder.thumbnail;
                movieRequest.into(movieImage);
                // The listener gets this adapter and the position captured now, not the Movies
                // item.
                moviesViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 7));
                return;
            case 2:
                ThumbnailViewHolder searchVideoViewHolder = (ThumbnailViewHolder) recyclerViewHolder;
                String searchThumbnail = ((SearchVideos) this.mList.get(position)).getThumbnail();
                RequestBuilder searchRequest = Glide.with(context).load(searchThumbnail);
                ImageView searchImage = searchVideoViewHolder.thumbnail;
                searchRequest.into(searchImage);
                // This is built like the movies case, with a different listener code.
                searchVideoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 9));
                return;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) recyclerViewHolder;
                // Every trending bind logs its position under the BoardingAdapter tag.
                Log.d("BoardingAdapter", "adapter " + position);
                List list = this.mList;
                String title = ((Video) list.get(position)).getTitle();
                TextView titleView = videoViewHolder.titleView;
                titleView.setText(title);
                RequestBuilder videoRequest = Glide.with(context).load(((Video) list.get(position)).getThumbnail());
                ImageView thumbnailView = videoViewHolder.thumbnailView;
                videoRequest.into(thumbnailView);
                // Each tag slot is emptied, then filled only when the list has that many tags, so
                // get(n) never runs out of range and a recycled holder keeps no earlier tag. For
                // example, tags ["a","b"] set "#a" and "#b" and leave the third view empty.
                boolean tagsEmpty = ((Video) list.get(position)).getTags().isEmpty();
                TextView tag1View = videoViewHolder.tag1View;
                tag1View.setText("");
                if (!tagsEmpty) {
                    tag1View.setText("#" + ((Video) list.get(position)).getTags().get(0));
                }
                TextView tag2View = videoViewHolder.tag2View;
                tag2View.setText("");
                if (((Video) list.get(position)).getTags().size() > 1) {
                    tag2View.setText("#" + ((Video) list.get(position)).getTags().get(1));
                }
                TextView tag3View = videoViewHolder.tag3View;
                tag3View.setText("");
                if (((Video) list.get(position)).getTags().size() > 2) {
                    tag3View.setText("#" + ((Video) list.get(position)).getTags().get(2));
                }
                // All five listeners share one class and differ only by the third argument, 0 to
                // 4, together with the bound position.
                tag1View.setOnClickListener(new TrendingClickListener(this, position, 0));
                tag2View.setOnClickListener(new TrendingClickListener(this, position, 1));
                tag3View.setOnClickListener(new TrendingClickListener(this, position, 2));
                videoViewHolder.downloadButton.setOnClickListener(new TrendingClickListener(this, position, 3));
                videoViewHolder.shareButton.setOnClickListener(new TrendingClickListener(this, position, 4));
                // This mutable slot is passed to both the touch listener and the prepared
                // listener, so a value one of them stores can be read by the other. It is created
                // anew on every bind, so nothing carries over from a recycled holder's earlier
                // item.
                Ref.ObjectRef playerHolder = new Ref.ObjectRef();
                // The play/pause button is hidden again on every bind, whatever state a recycled
                // holder was left in.
                videoViewHolder.playPauseButton.setVisibility(View.GONE);
                PlayerTouchListener touchListener = new PlayerTouchListener(playerHolder, this, videoViewHolder);
                VideoView videoView = videoViewHolder.videoView;
                videoView.setOnTouchListener(touchListener);
                // The item's URL is set as the video path while the loading bar and thumbnail are
                // made visible, so each bind starts from the same visible state. The prepared
                // listener receives the holder, the bar, the shared slot and the VideoView.
                videoView.setVideoPath(((Video) list.get(position)).getUrl());
                ProgressBar progressBar = videoViewHolder.loadingBar;
                progressBar.setVisibility(View.VISIBLE);
                thumbnailView.setVisibility(View.VISIBLE);
                videoView.setOnPreparedListener(new PlayerPreparedListener(videoViewHolder, progressBar, playerHolder, videoView));
                videoView.setOnCompletionListener(new LoopingCompletionListener());
                return;
        }
    }

    /**
     * Ignores itemViewType and switches on this.viewType, so all holders one adapter creates are
     * of a single class. The movies and search layouts must both contain a view with id thumbnail
     * for ThumbnailViewHolder to find.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (this.viewType) {
            case 0:
                View boardingView = ViewInflater.inflate(parent, "parent", R.layout.onboarding_card_sample, parent, false);
                // A null inflate result fails here, before it reaches a holder constructor.
                Intrinsics.checkNotNull(boardingView);
                return new BoardingViewHolder(boardingView);
            case 1:
                View moviesView = ViewInflater.inflate(parent, "parent", R.layout.movies_sample, parent, false);
                Intrinsics.checkNotNull(moviesView);
                return new ThumbnailViewHolder(moviesView);
            case 2:
                View searchView = ViewInflater.inflate(parent, "parent", R.layout.searchvideo_sample, parent, false);
                Intrinsics.checkNotNull(searchView);
                return new ThumbnailViewHolder(searchView);
            default:
                View trendingView = ViewInflater.inflate(parent, "parent", R.layout.trending_sample, parent, false);
                Intrinsics.checkNotNull(trendingView);
                return new VideoViewHolder(trendingView);
        }
    }
}
