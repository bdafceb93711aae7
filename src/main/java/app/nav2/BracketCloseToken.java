/*
 * Stateless SymbolToken singleton constant; Object equality applies, so comparison is by
 * reference.
 */
package app.nav2;

public final class BracketCloseToken implements SymbolToken {
    public static final BracketCloseToken INSTANCE = new BracketCloseToken();
}
