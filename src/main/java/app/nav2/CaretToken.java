/*
 * SymbolToken carrying no data, published as a single reusable INSTANCE.
 */
package app.nav2;

public final class CaretToken implements SymbolToken {
    public static final CaretToken INSTANCE = new CaretToken();
}
