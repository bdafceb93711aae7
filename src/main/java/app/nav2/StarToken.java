/*
 * Field-free SymbolToken shared as one INSTANCE and compared by identity.
 */
package app.nav2;

public final class StarToken implements SymbolToken {
    public static final StarToken INSTANCE = new StarToken();
}
