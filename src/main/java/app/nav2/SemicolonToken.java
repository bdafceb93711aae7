/*
 * SymbolToken without fields, used through its single shared INSTANCE.
 */
package app.nav2;

public final class SemicolonToken implements SymbolToken {
    public static final SemicolonToken INSTANCE = new SemicolonToken();
}
