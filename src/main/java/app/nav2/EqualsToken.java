/*
 * SymbolToken without state, used through a single shared INSTANCE.
 */
package app.nav2;

public final class EqualsToken implements SymbolToken {
    public static final EqualsToken INSTANCE = new EqualsToken();
}
