/*
 * Holds one object reference in an AtomicReference, starting as null, on top of StateHolderBase.
 */
package app.coroutines;

import app.coroutines.internal.StateHolderBase;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicStateHolder extends StateHolderBase {

    public final AtomicReference reference = new AtomicReference(null);
}
