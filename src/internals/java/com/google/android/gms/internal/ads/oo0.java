/*
 * Produces one of two ol0 results from a po0 source, chosen by the mode given at construction.
 * Mode 0 takes a da.a_2 and may fill the n2_2 slot through an ow0 client. Any other mode ignores
 * its input and reads the Settings.Secure "android_id" value.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.provider.Settings;

import java.io.IOException;
import java.util.Objects;

public final class oo0 implements vx0 {
    public final int a;
    public final po0 b;

    public oo0(po0 source, int mode) {
        this.a = mode;
        this.b = source;
    }

    @Override
    // com.google.android.gms.internal.ads.vx0
    public final Object apply(Object obj) {
        // a selects which of the two signal functions this instance runs
        switch (this.a) {
            // In mode 0, info is passed through into the ol0 unchanged.
            case 0:
                po0 source = this.b;
                da.a_2 info = (da.a_2) obj;
                n2_2 result = new n2_2(5);
                // The client is called only when the flag matching source.d is on: uh.L2 when d is
                // false, uh.M2 when d is true. Otherwise result stays a fresh n2_2(5).
                if ((!source.d && (Boolean) fa.p_2.d.c.a(uh.L2))
                        || (source.d && (Boolean) fa.p_2.d.c.a(uh.M2))) {
                    try {
                        mw0 client = ow0.f(source.a);
                        // A null info.a throws NullPointerException here, which the catch below
                        // does not handle.
                        String id = Objects.requireNonNull(info.a);
                        String packageName = source.a.getPackageName();
                        long longValue = (Long) fa.p_2.d.c.a(uh.R2);
                        boolean flag = source.e;
                        // Locking on ow0.class makes all oo0 instances take turns calling the
                        // client.
                        synchronized (ow0.class) {
                            result = client.a(id, packageName, longValue, flag);
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        ea.k_2.A.g.i("AdIdInfoSignalSource.getPaidV1", e);
                        // After logging, the result returns to the same default as when the flags
                        // are off.
                        result = new n2_2(5);
                    }
                }
                return new ol0(info, null, result, 2);
            default:
                po0 signalSource = this.b;
                ja.d_2 instance = fa.n_2.f.a;
                ContentResolver contentResolver = signalSource.a.getContentResolver();
                // With no content resolver, the string slot is left null instead of failing.
                String androidId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
                return new ol0(null, androidId, new n2_2(5), 2);
        }
    }
}
