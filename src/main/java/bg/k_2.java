// Stands for kotlin.Unit (a final Kotlin class Java can't extend): the one "done" value a block returns.
package bg;

public final class k_2 {

    public static final k_2 a = new k_2();

    private k_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
