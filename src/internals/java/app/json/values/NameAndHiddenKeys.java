/*
 * Keeps one static key set, built by u4_2.M from the JSON keys nm, mm and hd.
 */
package app.json.values;

import com.google.android.gms.internal.measurement.u4_2;

public abstract class NameAndHiddenKeys {
    public static final u4_2 NAME_MODE_HIDDEN = u4_2.M("nm", "mm", "hd");
}
