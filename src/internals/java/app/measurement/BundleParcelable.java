/*
 * Wraps a Bundle so that it can be written to a Parcel as field 1, between the t7.t_2.a0 and f0
 * calls, which share the position that a0 returns.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable wrapper around a Bundle.
 */
public final class BundleParcelable extends bb.a_2 {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new xa.m_2(6);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = t7.t_2.a0(dest, 20293);
        t7.t_2.Q(dest, 1, this.bundle);
        t7.t_2.f0(dest, headerPosition);
    }
}
