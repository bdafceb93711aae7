/*
 * SymbolToken without fields, exposed as one shared INSTANCE for identity checks.
 */
package app.nav2;

public final class BraceOpenToken implements SymbolToken {
    public static final BraceOpenToken INSTANCE = new BraceOpenToken();
}
