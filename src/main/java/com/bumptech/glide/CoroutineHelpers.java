// Hands on to kotlinx.coroutines through c_2; not Glide.
package com.bumptech.glide;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineHelpers {

    private CoroutineHelpers() {
    }

    /** scope.launch { block }, as c_2.E. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return c_2.E(scope, context, block, mask);
    }

    /** CoroutineScope(context) */
    public static CoroutineScope createScope(CoroutineContext context) {
        return c_2.b(context);
    }
}
