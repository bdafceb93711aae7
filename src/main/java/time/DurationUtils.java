/*
 * Provides static numeric helpers that share no state: a power-of-ten table, an ASCII digit test,
 * a shortening routine for signed text, and multiply. multiply divides a product by one billion
 * exactly, using plain long arithmetic while the product fits in a long. When it does not,
 * multiply rebuilds the product in 128 bits and divides bit by bit, throwing only when the
 * quotient itself cannot fit.
 */
package time;

import text.StringUtils;

import duration.Duration;

import util.StringBuilderFactory;

public abstract class DurationUtils {

    /**
     * Holds ten to the powers 0 through 9, indexed by exponent, so powersOfTen[3] is 1_000. Every
     * entry fits in an int.
     */
    public static final int[] powersOfTen = {
            1,
            10,
            100,
            1_000,
            10_000,
            100_000,
            1_000_000,
            10_000_000,
            100_000_000,
            1_000_000_000
    };

    /**
     * ':' is the character right after '9', so the range accepts exactly '0' through '9'.
     */
    public static final boolean isDigit(char c) {
        return '0' <= c && c < ':';
    }

    /**
     * Multiplies two [Long] numbers and divides the product by 1_000_000_000,
     * returning the quotient and the remainder.
     * Throws an [ArithmeticException] if the quotient does not fit in a [Long].
     */
    public static final Duration multiply(long l1, long l2) {
        // A zero operand returns (0, 0) at once, so the later division never runs on a zero
        // product.
        if (l1 == 0 || l2 == 0) {
            return new Duration(0L, 0L);
        }
        long j;
        // Negating Long.MIN_VALUE would overflow, so that case sets j to 0, which sends it to the
        // 128-bit path like any other product that does not fit.
        if (l2 == -1) {
            j = l1 != Long.MIN_VALUE ? -l1 : 0L;
        } else if (l2 == 1) {
            j = l1;
        } else {
            j = l1 * l2;
            // When dividing the wrapped product by l2 does not give back l1, the multiplication
            // overflowed, and j is zeroed to force the wide path.
            if (j / l2 != l1)
                j = 0;
        }
        // A fitting product is split by Java's truncating / and %, so the remainder keeps the
        // product's sign. For example, 3_000_000_001 times 2 gives (6, 2), and -1_500_000_000
        // times 1 gives (-1, -500_000_000).
        if (j != 0) {
            return new Duration(j / 1000000000L, j % 1000000000L);
        }
        // These two shortcuts are reached only for overflowing products: multiplying by exactly
        // one billion returns the other operand with remainder 0. For example, 10_000_000_000
        // times 1_000_000_000 gives (10_000_000_000, 0).
        if (l2 == 1000000000) {
            return new Duration(l1, 0L);
        }
        if (l1 == 1000000000) {
            return new Duration(l2, 0L);
        }
        // Each sign extension is -1 for a negative operand and 0 otherwise. This lets the
        // half-products below produce a signed 128-bit result.
        long signExtension1 = l1 < 0 ? -1L : 0L;
        long signExtension2 = l2 < 0 ? -1L : 0L;
        // 128-bit product built from the 32-bit halves of both operands
        long low1 = l1 & 0xffffffffL;
        long high1 = l1 >> 32 & 0xffffffffL;
        long low2 = l2 & 0xffffffffL;
        long high2 = l2 >> 32 & 0xffffffffL;
        long cross = signExtension2 * low1 + (high1 * high2 + signExtension1 * low2);
        long highLow = high1 * low2;
        long lowHigh = high2 * low1;
        long lowLow = low1 * low2;
        long middle = (highLow & 0xffffffffL) + (lowHigh & 0xffffffffL) + (lowLow >> 32 & 0xffffffffL);
        long upper = (middle >> 32 & 0xffffffffL) + (cross & 0xffffffffL) + (highLow >> 32 & 0xffffffffL)
                + (lowHigh >> 32 & 0xffffffffL);
        long lowProduct = (middle & 0xffffffffL) << 32 | lowLow & 0xffffffffL;
        // After this step, highProduct holds bits 64 to 127 and lowProduct bits 0 to 63. For
        // 4_000_000_000 squared, highProduct is 0 and lowProduct carries 16e18 read as unsigned.
        long highProduct = upper & 0xffffffffL
                | (upper >> 32 & 0xffffffffL) + (cross >> 32 & 0xffffffffL)
                        + (high1 * signExtension2 + signExtension1 * high2 & 0xffffffffL) << 32;
        int sign;
        // Bit 127 of the product is its sign. A negative product is turned into its magnitude by
        // two's-complement negation across both halves, with the carry into highProduct applied
        // only when the low half becomes 0.
        if ((highProduct >> 63 & 1L) == 1L) {
            sign = -1;
        } else {
            sign = 1;
        }
        if (sign == -1) {
            lowProduct = ~lowProduct + 1L;
            highProduct ^= 0xffffffffffffffffL;
            if (lowProduct == 0L) {
                highProduct += 1L;
            }
        }
        long quotient = 0L;
        long remainder = 0L;
        // Restoring long division over all 128 bits, from the top: each step shifts in one product
        // bit and subtracts one billion whenever the running remainder reaches it. For
        // 4_000_000_000 squared, this ends with quotient 16_000_000_000 and remainder 0.
        for (int bit = 127; -1 < bit; bit--) {
            remainder = remainder << 1 | (bit < 64 ? lowProduct >> bit : highProduct >> bit - 64) & 1L;
            if (remainder >= 1000000000L || remainder < 0L) {
                remainder -= 1000000000L;
                // A quotient bit at position 63 or higher cannot be represented in a signed long,
                // so the method throws instead of returning a wrapped value.
                if (bit >= 63) {
                    throw new ArithmeticException("The result of a multiplication followed by division overflows a long");
                }
                quotient |= 1L << bit;
            }
        }
        long signValue = sign;
        // Quotient and remainder both receive the product's sign, which matches the fast path's
        // truncating division.
        return new Duration(quotient * signValue, signValue * remainder);
    }

    /**
     * Drops the leading zeros after the sign of a signed value whose part before the
     * next '-' is too long, keeping ten characters before that '-'.
     */
    public static final String shortenNumber(int i, String input) {
        // Only strings of at least i + 12 characters that begin with '+' or '-' are considered for
        // shortening; everything else is returned unchanged.
        if (input.length() >= i + 12 && StringUtils.contains("+-", input.charAt(0))) {
            int secondSign = StringUtils.indexOfChar(input, '-', 1, 4);
            // secondSign is the index that StringUtils.indexOfChar reports for '-'. Below 12, the
            // part before it is already short enough.
            if (secondSign >= 12) {
                // count ends as the number of consecutive '0' characters right after the sign.
                int count = 0;
                while (true) {
                    int next = count + 1;
                    if (input.charAt(next) != '0') {
                        break;
                    }
                    count = next;
                }
                // If at least 12 characters remain between the zeros and the '-', no zeros can be
                // dropped, and the input is returned as it is.
                if (secondSign - count >= 12) {
                    return input;
                }
                // Removing indices 1 to secondSign - 11 leaves exactly ten characters between the
                // sign and the '-'. Since count is then at least secondSign - 11, every removed
                // character is a '0'.
                int startIndex = secondSign - 10;
                if (startIndex < 1)
                    throw new IndexOutOfBoundsException(StringBuilderFactory.build(startIndex, "End index (", ") is less than start index (1)."));
                CharSequence charSeqn;
                if (startIndex == 1) {
                    charSeqn = input.subSequence(0, input.length());
                } else {
                    // Example: "+00" + "1234567890" + "-01" with i of 4 has secondSign 13 and
                    // count 2, so startIndex is 3 and the result is "+1234567890-01".
                    int endIndex = secondSign - 11;
                    StringBuilder stringBuilder = new StringBuilder(input.length() - endIndex);
                    stringBuilder.append(input, 0, 1);
                    stringBuilder.append(input, startIndex, input.length());
                    charSeqn = stringBuilder;
                }
                return charSeqn.toString();
            }
        }
        return input;
    }
}
