/*
 * Main-thread coroutine step that shows the folder list and starts loading the first folder's
 * videos. It gives binding.folderList a vertical LinearLayoutManager and a MultiTypeAdapter over
 * folders, with the screen as the third argument. It then launches LoadFirstFolderTask on the IO
 * dispatcher, which in turn launches ShowAdsAndGridTask on the main dispatcher.
 */
package app.trim2;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MultiTypeAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import bindings.FragmentVideosToTrimBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SetupListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmedVideosScreen screen;
    public final ArrayList folders;

    public SetupListTask(TrimmedVideosScreen screen, ArrayList folders, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
        this.folders = folders;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupListTask(this.screen, this.folders, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs its body once, returning Unit.
        SetupListTask task = (SetupListTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The scan may finish after the screen was left; a detached fragment has no context.
        if (this.screen.getActivity() == null) {
            return Unit.INSTANCE;
        }
        FragmentVideosToTrimBinding binding = this.screen.binding;
        // A null binding throws UninitializedPropertyAccessException naming binding, rather than a
        // plain NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.screen.getContext());
        binding.folderList.setLayoutManager(linearLayoutManager);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.screen.requireActivity(), this.folders, this.screen);
        // Binding is read again before each use and checked the same way.
        FragmentVideosToTrimBinding listBinding = this.screen.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.folderList.setAdapter(multiTypeAdapter);
        // The folder list is bound before loading starts, so folders show while videos load;
        // folders is passed on unchanged and must be non-empty, as LoadFirstFolderTask reads its
        // first item.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFirstFolderTask(this.screen, this.folders, null));
        return Unit.INSTANCE;
    }
}
