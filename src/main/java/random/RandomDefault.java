// Hands on to kotlin.random.Random.Default (through random.RandomSource).
package random;

public final class RandomDefault {

    public static final RandomSource INSTANCE = new RandomSource();

    private RandomDefault() {
    }
}
