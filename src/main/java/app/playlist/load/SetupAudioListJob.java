package app.playlist.load;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;

import base.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.Dispatchers;

import databinding.FragmentVideosBinding;

import functions.SuspendFunction2;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

import app.util.CoroutineResults;

import suspending.SuspendLambda;

/**
 * Shows the folders in a linear list and then starts loading the first folder's files.
 */
public final class SetupAudioListJob extends SuspendLambda implements SuspendFunction2 {
    public final DirectoryListener fragment;
    public final ArrayList list;

    public SetupAudioListJob(DirectoryListener directoryListener, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = directoryListener;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupAudioListJob(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetupAudioListJob job = (SetupAudioListJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        DirectoryListener directoryListener = this.fragment;
        FragmentVideosBinding it = directoryListener.binding;
        if (it == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        directoryListener.k();
        LinearLayoutManager manager = new LinearLayoutManager(directoryListener.k());
        it.folderRecyclerView.setLayoutManager(manager);
        FragmentActivity activity = directoryListener.requireActivity();
        ArrayList arrayList = this.list;
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(activity, arrayList, directoryListener);
        directoryListener.getClass();
        FragmentVideosBinding fragmentVideosBinding = directoryListener.binding;
        if (fragmentVideosBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The folder adapter is attached before the first folder's files are loaded.
        fragmentVideosBinding.folderRecyclerView.setAdapter(multiTypeAdapter);
        // LoadFirstFolderJob reads index 0 of this list, so the list must not be empty.
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(Dispatchers.IO), null, new LoadFirstFolderJob(directoryListener, arrayList, null), 3);
        return Unit.INSTANCE;
    }
}
