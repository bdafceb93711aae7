/*
 * Stateless SymbolToken whose shared INSTANCE is compared with ==.
 */
package app.nav2;

public final class PipeToken implements SymbolToken {
    public static final PipeToken INSTANCE = new PipeToken();
}
