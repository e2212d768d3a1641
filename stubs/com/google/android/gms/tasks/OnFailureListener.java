// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services tasks, not served here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
