/*
 * Stateless SymbolToken exposed as one shared INSTANCE, compared by identity.
 */
package app.nav2;

public final class MinusToken implements SymbolToken {
    public static final MinusToken INSTANCE = new MinusToken();
}
