/*
 * One click listener class serves each button of a trending row, and action chooses the behaviour.
 * Actions 0 to 2 open the Trending activity with one of the item's tags as the search extra.
 * Action 3 queues a download of the item, then shows a toast, logs an event, shows an ad and calls
 * the browser helper. Any other value shares the item's URL through a chooser. The item is read
 * from the adapter's list at click time, at the position stored when the listener was built.
 */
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

public final class TrendingClickListener implements View.OnClickListener {
    public final int action;
    public final BoardingAdapter adapter;
    public final int position;

    public TrendingClickListener(BoardingAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A tag slot beyond the video's tags shows no tag, so a tap on it does nothing.
        if (action >= 0 && action <= 2 && ((Video) adapter.mList.get(position)).getTags().size() <= action) {
            return;
        }
        switch (action) {
            // Actions 0 to 2 open the Trending screen searching the item's first, second or third
            // tag; the check above skips a slot the video has no tag for.
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context = adapter.context;
                Intent intent = new Intent(context, Trending.class);
                // Example: with tags [a, b], action 1 searches b, while action 2 returned early
                // above because the size 2 is at most 2.
                intent.putExtra("search", ((Video) adapter.mList.get(position)).getTags().get(0));
                context.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context2 = adapter.context;
                Intent intent2 = new Intent(context2, Trending.class);
                intent2.putExtra("search", ((Video) adapter.mList.get(position)).getTags().get(1));
                context2.startActivity(intent2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context3 = adapter.context;
                Intent intent3 = new Intent(context3, Trending.class);
                intent3.putExtra("search", ((Video) adapter.mList.get(position)).getTags().get(2));
                context3.startActivity(intent3);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context4 = adapter.context;
                List list = adapter.mList;
                MediaUtilsKt.enqueueDownload(context4, ((Video) list.get(position)).getUrl(), ((Video) list.get(position)).getTitle(), ((Video) list.get(position)).getThumbnail(), ((Video) list.get(position)).getSize(), ((Video) list.get(position)).getSource());
                Context context5 = adapter.context;
                String string = context5.getString(R.string.download_started);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                MediaUtilsKt.showToast(context5, string);
                EventCallBacks.logEvent("TrendingDownloaded");
                AdManager.showAd(context5);
                // This cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException here, after the download was already queued.
                BrowserHelper.openBrowser((Activity) context5);
                return;
            // Every action outside 0 to 3, negatives included, lands here and shares the link.
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                EventCallBacks.logEvent("TrendingShared");
                String url = ((Video) adapter.mList.get(position)).getUrl();
                Context context6 = adapter.context;
                Intrinsics.checkNotNullParameter(context6, "<this>");
                Intrinsics.checkNotNullParameter(url, "link");
                Intent intent4 = new Intent();
                intent4.setAction("android.intent.action.SEND");
                intent4.putExtra("android.intent.extra.TEXT", url);
                intent4.setType("text/plain");
                Intent createChooser = Intent.createChooser(intent4, "Share video link");
                // The chooser is started only if some activity can handle a plain-text SEND;
                // otherwise the tap ends silently, though the share event was already logged.
                if (intent4.resolveActivity(context6.getPackageManager()) != null) {
                    context6.startActivity(createChooser);
                    return;
                }
                return;
        }
    }
}
