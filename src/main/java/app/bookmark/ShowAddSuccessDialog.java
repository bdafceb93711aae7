/*
 * Stateless marker value with a shared INSTANCE. equals accepts any ShowAddSuccessDialog and
 * hashCode is a fixed constant, so every instance compares equal and hashes alike, even one built
 * apart from INSTANCE.
 */
package app.bookmark;

public final class ShowAddSuccessDialog {
    public static final ShowAddSuccessDialog INSTANCE = new ShowAddSuccessDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowAddSuccessDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 843959128;
    }

    @Override
    public final String toString() {
        return "ShowAddSuccessDialog";
    }
}
