// Hands on to iterators.ArrayIterator (kotlin.jvm.internal.ArrayIteratorKt) under the r0 spelling.
package r0;

import iterators.ArrayIterator;

public final class j1_2<T> extends ArrayIterator<T> {

    public j1_2(T[] array) {
        super(array);
    }
}
