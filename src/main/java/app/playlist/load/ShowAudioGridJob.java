package app.playlist.load;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import databinding.FragmentVideosBinding;

import app.menu.DownloadListAdapter;

import kotlin.jvm.functions.Function2;

import helpers.BrowserHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * First display of a folder's files: shows the ad, sets up a two-column grid, creates the file
 * adapter, and hides the loading indicator.
 */
public final class ShowAudioGridJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DirectoryListener fragment;
    public final ArrayList list;

    public ShowAudioGridJob(DirectoryListener directoryListener, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = directoryListener;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowAudioGridJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowAudioGridJob job = (ShowAudioGridJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DirectoryListener directoryListener = this.fragment;
        // Does nothing while the fragment has no activity, so requireActivity below does not throw
        // for a detached fragment.
        if (directoryListener.getActivity() != null) {
            FragmentActivity activity = directoryListener.requireActivity();
            FragmentVideosBinding fragmentVideosBinding = directoryListener.binding;
            if (fragmentVideosBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = fragmentVideosBinding.adVideoToExtract;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adVideoToExtract");
            BrowserHelper.showAd(activity, frameLayout, BrowserHelper.adConfig);
            FragmentVideosBinding it = directoryListener.binding;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            directoryListener.getContext();
            // Two columns.
            GridLayoutManager manager = new GridLayoutManager(directoryListener.getContext(), 2);
            it.fileRecyclerView.setLayoutManager(manager);
            FragmentActivity activity2 = directoryListener.requireActivity();
            ArrayList arrayList = this.list;
            // The adapter is stored on the fragment so that AudioListUpdateJob can later replace
            // its items instead of building a new adapter.
            DownloadListAdapter downloadAdapter = directoryListener.adapter = new DownloadListAdapter(1, activity2, arrayList);
            FragmentVideosBinding fragmentVideosBinding2 = directoryListener.binding;
            if (fragmentVideosBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentVideosBinding2.fileRecyclerView.setAdapter(downloadAdapter);
            FragmentVideosBinding fragmentVideosBinding3 = directoryListener.binding;
            if (fragmentVideosBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE, and loading is hidden only after the adapter is attached.
            fragmentVideosBinding3.loading.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
