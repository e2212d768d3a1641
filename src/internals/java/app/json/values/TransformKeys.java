/*
 * Keeps one static key set, built by u4_2.M from the JSON keys nm, p, s, r and hd.
 */
package app.json.values;

import com.google.android.gms.internal.measurement.u4_2;

public abstract class TransformKeys {
    public static final u4_2 TRANSFORM_KEYS = u4_2.M("nm", "p", "s", "r", "hd");
}
