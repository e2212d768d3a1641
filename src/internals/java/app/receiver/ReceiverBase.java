/*
 * Abstract BroadcastReceiver base giving all subclasses one shared static SparseArray and one
 * static int counter that starts at 1.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverBase extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray();
    public static int nextId = 1;
}
