/*
 * Token carrying a single char. Two instances are equal exactly when their chars match, and
 * hashCode uses Character.hashCode so it agrees with equals.
 */
package app.nav2;

public final class Whitespace implements Token {
    public final char value;

    public Whitespace(char c) {
        this.value = c;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Whitespace) && this.value == ((Whitespace) obj).value;
    }

    public final int hashCode() {
        return Character.hashCode(this.value);
    }

    public final String toString() {
        return "Whitespace(value=" + this.value + ")";
    }
}
