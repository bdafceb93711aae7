/*
 * Stateless SymbolToken whose INSTANCE constant is told apart only by identity.
 */
package app.nav2;

public final class ColonEqualsToken implements SymbolToken {
    public static final ColonEqualsToken INSTANCE = new ColonEqualsToken();
}
