/*
 * Stateless Token, not a SymbolToken, offered as one shared INSTANCE.
 */
package app.nav2;

public final class EndToken implements Token {
    public static final EndToken INSTANCE = new EndToken();
}
