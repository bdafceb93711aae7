/*
 * Base random source. Subclasses supply raw 32-bit ints and top-bit draws, and this class derives
 * floats, long bits and bounded values from them. DEFAULT_IMPL is chosen once at class load and is
 * shared with SerializableRandomWrapper.
 */
package app.random;

import app.platform.PlatformRandom;
import app.sdk.VersionInfo;

public abstract class RandomSource {
    public static final SerializableRandomWrapper SERIALIZABLE_RANDOM = new SerializableRandomWrapper();
    public static final JdkRandomBase DEFAULT_IMPL;

    static {
        // Below SDK 34 use JdkRandom, otherwise PlatformRandom
        Integer sdkVersion = VersionInfo.sdkVersion;
        // A null sdkVersion also takes the PlatformRandom branch.
        DEFAULT_IMPL = sdkVersion != null && sdkVersion.intValue() < 34 ? new JdkRandom() : new PlatformRandom();
    }

    public RandomSource() {
    }

    public abstract int nextBits(int i);

    public abstract int nextInt2();

    public float nextFloat2() {
        // 24 random bits divided by 2^24 give a float in [0, 1); for example, 8388608 yields 0.5.
        return nextBits(24) / 1.6777216E7f;
    }

    public int nextIntBounded() {
        int nextInt2;
        int i;
        do {
            nextInt2 = nextInt2() >>> 1;
            i = nextInt2 % Integer.MAX_VALUE;
        } while ((nextInt2 - i) + 2147483646 < 0);
        return i;
    }

    public long nextLongBits() {
        return ((long) nextInt2() << 32) + nextInt2();
    }

    public long nextLongDefault() {
        return nextLongBounded();
    }

    public long nextLongBounded() {
        long nextLongBits;
        long j;
        do {
            nextLongBits = nextLongBits() >>> 1;
            // The result lies in 0..999; for example, a draw of 12345 yields 345.
            j = nextLongBits % 1000;
        } while ((nextLongBits - j) + 999 < 0);
        return j;
    }

    public RandomSource(int i) {
    }
}
