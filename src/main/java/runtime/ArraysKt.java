// Hands on to kotlin.collections.ArraysKt.
package runtime;

import java.util.Comparator;

public final class ArraysKt {

    private ArraysKt() {
    }

    public static <T> void sortWith(T[] array, Comparator<? super T> comparator) {
        kotlin.collections.ArraysKt.sortWith(array, comparator);
    }
}
