/*
 * Marker subtype of SymbolToken, implemented by OperatorToken; declares no methods.
 */
package app.nav2;

public interface OperatorKind extends SymbolToken {
}
