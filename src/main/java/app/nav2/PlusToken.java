/*
 * Field-free SymbolToken exposed as one reusable INSTANCE constant.
 */
package app.nav2;

public final class PlusToken implements SymbolToken {
    public static final PlusToken INSTANCE = new PlusToken();
}
