/*
 * Field-free SymbolToken whose shared INSTANCE is matched by identity, not equals.
 */
package app.nav2;

public final class ArrowToken implements SymbolToken {
    public static final ArrowToken INSTANCE = new ArrowToken();
}
