// Hands on to kotlin.jvm.internal.Lambda.
package lambdas;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    protected Lambda(int arity) {
        super(arity);
    }
}
