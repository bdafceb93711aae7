/*
 * Singleton payload that reports a zero content length. Every EmptyContent equals every other and
 * shares one fixed hash, so equality never depends on identity.
 */
package content.empty;

import body.OutgoingPayload;

public final class EmptyContent extends OutgoingPayload {
    public static final EmptyContent instance = new EmptyContent();

    @Override
    public final Long getContentLength() {
        return 0L;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyContent)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because equals treats every EmptyContent as equal, and equal
        // objects must hash alike.
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";

    }
}
