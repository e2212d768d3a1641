// Hands on to kotlin.random.Random.Default.
package random;

import kotlin.random.Random;

public class RandomSource extends Random {

    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }
}
