/*
 * Stateless SymbolToken with one shared INSTANCE; equality is reference identity.
 */
package app.nav2;

public final class AmpersandToken implements SymbolToken {
    public static final AmpersandToken INSTANCE = new AmpersandToken();
}
