// Hands on to kotlin.jvm.functions.Function0.
package mg;

public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
