/*
 * Wires a request, a sink and a collector so that N, whatever its argument, passes the request and
 * the xq0 list to the collector and hands the list it returns to the sink.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class o00 implements i40 {
    public final ar0 M;
    public final rt0 O;
    public final qt0 N;
    public final xq0 L;

    public o00(ar0 request, rt0 sink, qt0 collector) {
        this.M = request;
        this.O = sink;
        this.N = collector;
        // The cast requires request.b.N to be an xq0.
        this.L = (xq0) request.b.N;
    }

    @Override // com.google.android.gms.internal.ads.i40
    public final void N(fa.c2_2 arg) {
        List entries = this.L.a;
        ArrayList list = this.N.a(this.M, null, entries);
        this.O.b(list);
    }
}
