/*
 * Stateless LiteralKind singleton, so it also counts as a SymbolToken.
 */
package app.nav2;

public final class EofLiteralToken implements LiteralKind {
    public static final EofLiteralToken INSTANCE = new EofLiteralToken();
}
