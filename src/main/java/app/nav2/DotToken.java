/*
 * Field-free SymbolToken, shared as one INSTANCE and compared by reference.
 */
package app.nav2;

public final class DotToken implements SymbolToken {
    public static final DotToken INSTANCE = new DotToken();
}
