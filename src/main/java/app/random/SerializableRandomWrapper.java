/*
 * Stateless RandomSource that forwards bit, int, float, long-bit and bounded-long draws to the
 * static DEFAULT_IMPL. All instances, including deserialized ones, therefore share that one
 * generator.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomWrapper extends RandomSource implements Serializable {
    @Override // app.random.RandomSource
    public final int nextBits(int i) {
        return DEFAULT_IMPL.nextBits(i);
    }

    @Override // app.random.RandomSource
    public final float nextFloat2() {
        return DEFAULT_IMPL.nextFloat2();
    }

    @Override // app.random.RandomSource
    public final int nextInt2() {
        return DEFAULT_IMPL.nextInt2();
    }

    @Override // app.random.RandomSource
    public final int nextIntBounded() {
        throw null;
    }

    @Override // app.random.RandomSource
    public final long nextLongBits() {
        return DEFAULT_IMPL.nextLongBits();
    }

    @Override // app.random.RandomSource
    public final long nextLongDefault() {
        throw null;
    }

    @Override // app.random.RandomSource
    public final long nextLongBounded() {
        // Because the whole method is delegated, the bounded draw uses DEFAULT_IMPL's own
        // nextLongBits, not this class's override.
        return DEFAULT_IMPL.nextLongBounded();
    }

    public SerializableRandomWrapper() {
        super(0);
    }
}
