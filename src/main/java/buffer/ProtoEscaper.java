/*
 * A single static method walks the sequence once, index by index. It maps each byte to a named
 * escape, to itself, or to an octal triple, appending the result to one StringBuilder.
 */
package buffer;

import androidx.health.platform.client.proto.h_2;

/**
 * Turns a byte sequence into printable ASCII text, escaping quotes, backslashes and control
 * characters, and writing any other non-printable byte as a backslash and three octal digits.
 */
public final class ProtoEscaper {
    public static String toEscapedString(h_2 byteSequence) {
        // Capacity starts at the input length, the smallest possible output; escapes can only make
        // the text longer.
        StringBuilder builder = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); ++i) {
            // Java bytes are signed, so values from 0x80 upward arrive as negatives. They match no
            // case, fail the printable test, and receive octal escapes.
            byte b = byteSequence.a(i);
            switch (b) {
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\013': // vertical tab
                    builder.append("\\v");
                    break;
                case '\f': // form feed
                    builder.append("\\f");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case 7:
                    builder.append("\\a");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Quote, apostrophe and backslash fall in this range but were already handled
                    // by the cases above.
                    if (b >= ' ' && b <= '~') {
                        /* ASCII printable. */
                        builder.append((char) b);
                    } else {
                        /* Three-digit octal escape of the byte. */
                        builder.append('\\');
                        // Only the first digit masks with 0xff before shifting, so sign extension
                        // of a negative byte cannot leak into it; the other two digits mask with
                        // 7. Example: byte 0x80 yields the digits 2, 0, 0, written as \200.
                        builder.append((char) ('0' + ((0xff & b) >>> 6)));
                        builder.append((char) ('0' + (7 & (b >>> 3))));
                        builder.append((char) ('0' + (7 & b)));
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
