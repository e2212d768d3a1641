// Stands for kotlin.Unit (a final Kotlin class Java can't extend): the one "done" value a block returns.
package kotlinbase;

public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
