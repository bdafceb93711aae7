/*
 * Field-free SymbolToken shared through INSTANCE and recognized by reference equality.
 */
package app.nav2;

public final class BracketOpenToken implements SymbolToken {
    public static final BracketOpenToken INSTANCE = new BracketOpenToken();
}
