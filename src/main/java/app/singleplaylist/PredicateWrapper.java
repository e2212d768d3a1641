/*
 * Adapts a Kotlin Boolean-returning function to java.util.function.Predicate so it can be handed
 * to ArrayList.removeIf, as ApiCompat.removeIfMatches does.
 */
package app.singleplaylist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.predicates.PredicateLambda;

import java.util.function.Predicate;

public final class PredicateWrapper implements Predicate {
    public final Function1 function;

    public PredicateWrapper(PredicateLambda function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        // The cast and unboxing throw if the function returns null or a value that isn't a
        // Boolean.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
