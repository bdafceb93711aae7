/*
 * SymbolToken with no fields, used through its shared INSTANCE constant.
 */
package app.nav2;

public final class ColonToken implements SymbolToken {
    public static final ColonToken INSTANCE = new ColonToken();
}
