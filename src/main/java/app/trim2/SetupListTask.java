package app.trim2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;
import app.coroutinebase.SuspendContinuation;
import app.coroutineimpl.SuspendTask;
import app.coroutines.DispatcherSet;
import app.coroutines.TaskScope;
import app.databinding.VideoToTrimBinding;
import app.functions.TwoArgFunction;
import app.kotlinbase.UnitValue;
import app.kotlinsupport.KotlinIntrinsics;
import app.results.CoroutineResults;

import java.util.ArrayList;

/**
 * Main-thread step that shows the folder list and then starts loading the first folder on the IO
 * dispatcher.
 */
public final class SetupListTask extends SuspendTask implements TwoArgFunction {
    public final TrimmedVideosScreen this$0;
    public final ArrayList $listData;

    public SetupListTask(TrimmedVideosScreen trimmedVideosScreen, ArrayList arrayList, SuspendContinuation continuation) {
        super(2, continuation);
        this.this$0 = trimmedVideosScreen;
        this.$listData = arrayList;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new SetupListTask(this.this$0, this.$listData, continuation);
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        SetupListTask task = (SetupListTask) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutineimpl.SuspendTask
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // The scan may finish after the screen was left; a detached fragment has no context.
        if (this.this$0.i() == null) {
            return UnitValue.INSTANCE;
        }
        VideoToTrimBinding binding = this.this$0.binding;
        if (binding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        this.this$0.k();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.this$0.k());
        binding.folderList.setLayoutManager(linearLayoutManager);
        // The screen itself is passed as the adapter's third argument.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.this$0.K(), this.$listData, this.this$0);
        this.this$0.getClass();
        VideoToTrimBinding listBinding = this.this$0.binding;
        if (listBinding == null) {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        listBinding.folderList.setAdapter(multiTypeAdapter);
        // The IO task is launched after the adapter is set, so the folder list appears before
        // videos load.
        com.bumptech.glide.c_2.E(com.bumptech.glide.c_2.b(DispatcherSet.IO), null, new LoadFirstFolderTask(this.this$0, this.$listData, null), 3);
        return UnitValue.INSTANCE;
    }
}
