/*
 * Field-free SymbolToken shared through INSTANCE and matched by reference.
 */
package app.nav2;

public final class ParenCloseToken implements SymbolToken {
    public static final ParenCloseToken INSTANCE = new ParenCloseToken();
}
