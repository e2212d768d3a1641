// Hands on to kotlin.jvm.internal.ArrayIteratorKt through r0.j1_2.
package hb;

import r0.j1_2;

public final class f_2 {

    private f_2() {
    }

    /** iterator(array) */
    public static <T> j1_2<T> o(T[] array) {
        return new j1_2<>(array);
    }
}
