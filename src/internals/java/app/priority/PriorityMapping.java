/*
 * Keeps a two-way mapping between three Priority constants and the integers 0, 1 and 2. The static
 * block builds both tables once, and the SparseArray is filled from the HashMap so the two
 * directions always agree. fromValue and getValue each look up one direction and throw when the
 * key is absent.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.TextUtil;

import java.util.HashMap;
import java.util.Iterator;

import transport.Priority;

public abstract class PriorityMapping {

    public static final HashMap valueByPriority;
    public static final SparseArray priorityByValue = new SparseArray();

    static {
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // The reverse table is derived from the forward map, so adding a pair needs only another
        // put above.
        Iterator it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            Priority priority = (Priority) it.next();
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    /**
     * Example: fromValue(1) returns VERY_LOW; fromValue(3) throws IllegalArgumentException.
     */
    public static Priority fromValue(int i) {
        Priority priority = (Priority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(TextUtil.concat("Unknown Priority for value ", i));
    }

    public static int getValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
