/*
 * SymbolToken with no state, offered as a single shared INSTANCE constant.
 */
package app.nav2;

public final class BangToken implements SymbolToken {
    public static final BangToken INSTANCE = new BangToken();
}
