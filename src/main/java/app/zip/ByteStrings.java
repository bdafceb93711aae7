/*
 * Parses one hex constant into a ByteString once, at class load, and shares it as FLUSH_MARKER.
 */
package app.zip;

import app.files.ByteString;

import app.hash.HashBuilder;

public abstract class ByteStrings {
    public static final ByteString FLUSH_MARKER;

    static {
        // Reading this static field makes ByteString's own static setup run before the hex is
        // parsed.
        ByteString ignored = ByteString.Z;
        FLUSH_MARKER = HashBuilder.fromHex("000000ffff");
    }
}
