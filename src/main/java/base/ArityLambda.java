// Hands on to kotlin.jvm.internal.Lambda.
package base;

public abstract class ArityLambda extends kotlin.jvm.internal.Lambda<Object> {

    protected ArityLambda(int arity) {
        super(arity);
    }
}
