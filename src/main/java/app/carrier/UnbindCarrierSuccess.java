/*
 * Singleton Event with no fields. Any two instances compare equal, the hash code is a fixed
 * constant, and toString gives the class name, so INSTANCE can be matched by equality.
 */
package app.carrier;

public final class UnbindCarrierSuccess implements Event {

    public static final UnbindCarrierSuccess INSTANCE = new UnbindCarrierSuccess();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnbindCarrierSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1048837898;
    }

    @Override
    public final String toString() {
        return "UnbindCarrierSuccess";
    }
}
