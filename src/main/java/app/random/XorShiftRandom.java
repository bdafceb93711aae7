/*
 * Small generator with five state words and a counter. Each nextInt2 builds a new last word from
 * the xor-shifted first and last words, moves the other words down one place, adds a fixed step to
 * the counter, and returns the new word plus the counter.
 */
package app.random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomSource implements Serializable {
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    public int counter;

    @Override // app.random.RandomSource
    public final int nextBits(int i) {
        return nextInt2() >>> (32 - i) & ((-i) >> 31);
    }

    @Override // app.random.RandomSource
    public final int nextInt2() {
        int i = this.stateA;
        int i2 = i ^ (i >>> 2);
        this.stateA = this.stateB;
        this.stateB = this.stateC;
        this.stateC = this.stateD;
        int i3 = this.stateE;
        this.stateD = i3;
        this.stateE = (i2 ^ (i2 << 1)) ^ (i3 ^ (i3 << 4));
        int i4 = this.counter + 362437;
        this.counter = i4;
        return this.stateE + i4;
    }

    public XorShiftRandom() {
        super(0);
    }
}
