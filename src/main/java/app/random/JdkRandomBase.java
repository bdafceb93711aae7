/*
 * Adapts a java.util.Random, supplied by subclasses through getImpl, to RandomSource by forwarding
 * int, long and float draws to it.
 */
package app.random;

import java.util.Random;

public abstract class JdkRandomBase extends RandomSource {
    public abstract Random getImpl();

    public JdkRandomBase() {
        super(0);
    }

    @Override // app.random.RandomSource
    public final float nextFloat2() {
        return getImpl().nextFloat();
    }

    @Override // app.random.RandomSource
    public final int nextBits(int i) {
        // Keeps the top i bits of one nextInt. The mask is all ones for positive i and zero for i
        // = 0, so nextBits(0) returns 0.
        return (getImpl().nextInt() >>> (32 - i)) & ((-i) >> 31);
    }

    @Override // app.random.RandomSource
    public final int nextInt2() {
        return getImpl().nextInt();
    }

    @Override // app.random.RandomSource
    public final long nextLongBits() {
        return getImpl().nextLong();
    }
}
