/*
 * SymbolToken with no state, published as a single INSTANCE constant.
 */
package app.nav2;

public final class PercentToken implements SymbolToken {
    public static final PercentToken INSTANCE = new PercentToken();
}
