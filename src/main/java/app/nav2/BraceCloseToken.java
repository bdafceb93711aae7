/*
 * Stateless SymbolToken; callers use INSTANCE and compare it with ==.
 */
package app.nav2;

public final class BraceCloseToken implements SymbolToken {
    public static final BraceCloseToken INSTANCE = new BraceCloseToken();
}
