package app.nav2;

/**
 * Base of the script lexer's tokens (symbols, literals, names, whitespace, the end marker); it adds
 * no members.
 */
public interface Token {
}
