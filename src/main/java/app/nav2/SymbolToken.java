/*
 * Marker subtype of Token, extended by LiteralKind and OperatorKind; adds no methods.
 */
package app.nav2;

public interface SymbolToken extends Token {
}
