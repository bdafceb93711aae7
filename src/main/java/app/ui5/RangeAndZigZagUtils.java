/*
 * Tests a point against a rectangle with all four edges inclusive, and decodes zig-zag integers.
 */
package app.ui5;

import app.geometry.RectLike;

public abstract class RangeAndZigZagUtils {

    public static final boolean isInsideBounds(RectLike bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    public static int decodeZigZag(int value) {
        // Odd inputs become negative: 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
        return value >>> 1 ^ -(value & 1);
    }
}
