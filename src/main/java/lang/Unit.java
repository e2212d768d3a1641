// Stands for kotlin.Unit (a final Kotlin class Java can't extend): the one "done" value a block returns.
package lang;

public final class Unit {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
