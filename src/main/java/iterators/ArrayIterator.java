// Hands on to kotlin.jvm.internal.ArrayIteratorKt (an iterator over an array).
package iterators;

import java.util.Iterator;
import kotlin.jvm.internal.ArrayIteratorKt;

// Not final: r0.j1_2 extends this class.
public class ArrayIterator<T> implements Iterator<T> {

    private final Iterator<T> iterator;

    public ArrayIterator(T[] array) {
        this.iterator = ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
