/*
 * Stateless SymbolToken offered as INSTANCE; equals is inherited from Object.
 */
package app.nav2;

public final class SlashToken implements SymbolToken {
    public static final SlashToken INSTANCE = new SlashToken();
}
