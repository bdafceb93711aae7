/*
 * Stateless SymbolToken with one shared INSTANCE; identity is its equality.
 */
package app.nav2;

public final class ParenOpenToken implements SymbolToken {
    public static final ParenOpenToken INSTANCE = new ParenOpenToken();
}
