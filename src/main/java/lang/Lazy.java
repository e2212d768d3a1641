// Hands on to kotlin.LazyKt.lazy (synchronized lazy value).
package lang;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Lazy<T> implements kotlin.Lazy<T> {

    private final kotlin.Lazy<T> lazy;

    public Lazy(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
