package com.google.android.gms.internal.ads;

/**
 * Same data-class helpers as ObjectMethodHelpers under their short names: l = accumulateHash,
 * q = appendAndBuild.
 */
public final class jh0 extends ObjectMethodHelpers {
    private jh0() {
    }

    public static int l(Object field, int hash, int multiplier) {
        return accumulateHash(field, hash, multiplier);
    }

    public static String q(StringBuilder builder, String last, char close) {
        return appendAndBuild(builder, last, close);
    }
}
