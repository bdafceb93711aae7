/*
 * Stateless SymbolToken exposed as INSTANCE; equals is inherited, so identity decides.
 */
package app.nav2;

public final class CommaToken implements SymbolToken {
    public static final CommaToken INSTANCE = new CommaToken();
}
