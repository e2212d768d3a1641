// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, not served here): a finished task.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** Listeners run on the main thread, after the call returns. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(getResult()));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(getException()));
        }
        return this;
    }
}
