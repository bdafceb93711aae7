/*
 * Marker subtype of SymbolToken implemented by LiteralToken and EofLiteralToken; adds no methods.
 */
package app.nav2;

public interface LiteralKind extends SymbolToken {
}
