// Hands on to com.google.gson.reflect.TypeToken: Gson takes only direct subclasses of its own class, so the
// type argument of a subclass of this one is read here and handed to TypeToken.get.
package typeinfo;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeCapture<T> {
    private final com.google.gson.reflect.TypeToken<?> token;

    protected GenericTypeCapture() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        token = com.google.gson.reflect.TypeToken.get(superclass.getActualTypeArguments()[0]);
    }

    public final Type getType() {
        return token.getType();
    }
}
