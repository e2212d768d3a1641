/*
 * Follows the Kotlin suspend-lambda shape: create makes a copy bound to a new continuation, invoke
 * runs that copy, and invokeSuspend does the work.
 */
package app.playlist.flow;

import kotlin.coroutines.Continuation;

import app.playlist.dialog.PlaylistDialogs;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Opens the create-playlist dialog from the fragment's lifecycle scope.
public final class ShowCreateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlaylistsFragment fragment;

    public ShowCreateDialogCoroutine(VideoPlaylistsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowCreateDialogCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowCreateDialogCoroutine coroutine = (ShowCreateDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the dialog is already shown by the time invoke returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any dialog opens.
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        PlaylistDialogs.showCreatePlaylistDialog(fragment.requireActivity(), true, fragment.playlistDao());
        return Unit.INSTANCE;
    }
}
