// Hands on to kotlin.jvm.internal.Lambda.
package app.lambdas;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {

    protected Lambda(int arity) {
        super(arity);
    }
}
