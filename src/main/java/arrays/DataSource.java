// Hands on to kotlin.jvm.internal.ArrayIteratorKt through iterators.ArrayIterator.
package arrays;

import iterators.ArrayIterator;

public final class DataSource {

    private DataSource() {
    }

    public static <T> ArrayIterator<T> asIterator(T[] array) {
        return new ArrayIterator<>(array);
    }
}
