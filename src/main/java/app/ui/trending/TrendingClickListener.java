package app.ui.trending;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapters.BoardingAdapter;
import app.convert.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.pelnevik.video.downloader.R;
import com.pelnevik.video.downloader.trending.Trending;
import com.pelnevik.video.downloader.trending.dataTrending.Video;

import java.util.List;

import ads.AdManager;
import browser.BrowserHelper;
import app.events.EventCallBacks;

/**
 * One listener class serves several buttons: action picks the behaviour and position picks the
 * item. Position is fixed at construction, so if the list changes it may point to another item or
 * be out of range.
 */
public final class TrendingClickListener implements View.OnClickListener {
    public final int action;
    public final BoardingAdapter adapter;
    public final int position;

    public TrendingClickListener(BoardingAdapter boardingAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = boardingAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        BoardingAdapter boardingAdapter = this.adapter;
        // A tag slot beyond the video's tags shows no tag, so a tap on it does nothing.
        if (i >= 0 && i <= 2 && ((Video) boardingAdapter.mList.get(i2)).getTags().size() <= i) {
            return;
        }
        switch (i) {
            // Actions 0 to 2 open the Trending screen searching the item's first, second or third
            // tag; the check above skips a slot the video has no tag for.
            case 0:
                Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
                Context context = boardingAdapter.context;
                Intent intent = new Intent(context, Trending.class);
                intent.putExtra("search", (String) ((Video) boardingAdapter.mList.get(i2)).getTags().get(0));
                context.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
                Context context2 = boardingAdapter.context;
                Intent intent2 = new Intent(context2, Trending.class);
                intent2.putExtra("search", (String) ((Video) boardingAdapter.mList.get(i2)).getTags().get(1));
                context2.startActivity(intent2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
                Context context3 = boardingAdapter.context;
                Intent intent3 = new Intent(context3, Trending.class);
                intent3.putExtra("search", (String) ((Video) boardingAdapter.mList.get(i2)).getTags().get(2));
                context3.startActivity(intent3);
                return;
            // Queues a download of the item, then shows a toast, logs the event, shows an ad and
            // opens the browser helper. The cast throws ClassCastException when the adapter's
            // context is not an Activity.
            case 3:
                Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
                Context context4 = boardingAdapter.context;
                List list = boardingAdapter.mList;
                MediaUtilsKt.enqueueDownload(context4, ((Video) list.get(i2)).getUrl(), ((Video) list.get(i2)).getTitle(), ((Video) list.get(i2)).getThumbnail(), ((Video) list.get(i2)).getSize(), ((Video) list.get(i2)).getSource());
                Context context5 = boardingAdapter.context;
                String string = context5.getString(R.string.download_started);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                MediaUtilsKt.showToast(context5, string);
                EventCallBacks.logEvent("TrendingDownloaded");
                AdManager.showAd(context5);
                BrowserHelper.openBrowser((Activity) context5);
                return;
            // Any other action shares the video URL as plain text through a chooser.
            default:
                Intrinsics.checkNotNullParameter(boardingAdapter, "this$0");
                EventCallBacks.logEvent("TrendingShared");
                String url = ((Video) boardingAdapter.mList.get(i2)).getUrl();
                Context context6 = boardingAdapter.context;
                Intrinsics.checkNotNullParameter(context6, "<this>");
                Intrinsics.checkNotNullParameter(url, "link");
                Intent intent4 = new Intent();
                intent4.setAction("android.intent.action.SEND");
                intent4.putExtra("android.intent.extra.TEXT", url);
                intent4.setType("text/plain");
                Intent createChooser = Intent.createChooser(intent4, "Share video link");
                // Starts the chooser only when some app handles a plain-text send, which avoids
                // ActivityNotFoundException. Otherwise nothing happens and the user sees nothing.
                if (intent4.resolveActivity(context6.getPackageManager()) != null) {
                    context6.startActivity(createChooser);
                    return;
                }
                return;
        }
    }
}
