// Hands on to kotlin.jvm.internal.Lambda.
package refs;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> {

    protected BaseLambda(int arity) {
        super(arity);
    }
}
