/*
 * Combines two packed float sizes into one scale, written into both halves of the result. Mode 1
 * takes the larger of the second-to-first width and height ratios. Mode 2 takes the width ratio
 * alone, and mode 3 uses ScaleMath.computeScale. Mode 0, which DEFAULT uses, and any unlisted mode
 * return 1 when the first size fits inside the second, otherwise computeScale. As a slot reuse
 * handler it calls no two objects compatible, and dispose clears the writer.
 */
package app.dispatch;

import collect.SlotWriter;

public final class FloatPairCombiner implements SlotReuseHandler, ValueCombiner {

    public static final FloatPairCombiner DEFAULT = new FloatPairCombiner(0);
    public final int mode;

    public FloatPairCombiner(int i) {
        this.mode = i;
    }

    // Each size is two float bits packed into a long (x in the high half, y in the low half);
    // the result packs the chosen scale into both halves.
    @Override
    public long combine(long j, long j2) {
        // Division by a zero component follows float rules and yields infinity or NaN instead of
        // throwing.
        switch (this.mode) {
            case 1: {
                // Example: a first size of 100x50 and a second of 200x200 give ratios 2 and 4, so
                // 4 is packed into both halves.
                float max = Math.max(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)),
                        Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L)));
                long packed = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 4294967295L;
                int marker = PackedScale.marker;
                return packed;
            }
            case 2: {
                // Only the high halves, the x parts, are compared. For example, 100 against 300
                // yields 3.
                float ratio = Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32));
                long packed = (long) Float.floatToRawIntBits(ratio) << 32 | Float.floatToRawIntBits(ratio) & 4294967295L;
                int marker = PackedScale.marker;
                return packed;
            }
            case 3: {
                float scale = ScaleMath.computeScale(j, j2);
                long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
                int marker = PackedScale.marker;
                return packed;
            }
            default: {
                long packed;
                // Both components of j must be no larger than those of j2 to get scale 1. For
                // example, 100x50 against 200x200 gives 1, while 300x50 against 200x200 falls
                // through to computeScale.
                if (Float.intBitsToFloat((int) (j >> 32)) <= Float.intBitsToFloat((int) (j2 >> 32))
                        && Float.intBitsToFloat((int) (j & 4294967295L)) <= Float.intBitsToFloat((int) (j2 & 4294967295L))) {
                    packed = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 4294967295L;
                    int marker = PackedScale.marker;
                } else {
                    float scale = ScaleMath.computeScale(j, j2);
                    packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
                    int marker = PackedScale.marker;
                }
                return packed;
            }
        }
    }

    @Override
    public boolean areCompatible(Object obj, Object obj2) {
        return false;
    }

    @Override
    public void dispose(SlotWriter writer) {
        writer.clear();
    }

    @Override
    public final String toString() {
        // Only mode 5 has its own text; every other mode uses Object.toString.
        switch (this.mode) {
            case 5:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
