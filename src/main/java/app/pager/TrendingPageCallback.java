package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.BoardingAdapter;
import app.ui.trending.VideoViewHolder;

import com.pelnevik.video.downloader.trending.Trending;

/**
 * Page callback of the trending pager: only the video of the selected page plays; the videos
 * of the pages kept around it are paused.
 */
public final class TrendingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Trending trending;
    public final BoardingAdapter adapter;

    public TrendingPageCallback(Trending trending, BoardingAdapter adapter) {
        this.trending = trending;
        this.adapter = adapter;
    }

    @Override
    public final void onPageSelected(int position) {
        // No page is assumed to be current. Every attached page is checked against position.
        super.onPageSelected(position);
        ViewPager2 pager = trending.binding.viewPager;
        // ViewPager2 keeps its pages in one RecyclerView child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Only pages that are currently attached are visited; pages that are detached are neither
        // started nor paused here.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            RecyclerView.ViewHolder holder = pages.getChildViewHolder(page);
            if (!(holder instanceof VideoViewHolder)) {
                continue;
            }
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // Child index i is not the page number, so the holder's adapter position is compared.
            if (holder.getAdapterPosition() == position) {
                videoHolder.videoView.start();
            } else {
                videoHolder.videoView.pause();
            }
        }
    }
}
