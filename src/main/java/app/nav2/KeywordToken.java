/*
 * Provides seventeen distinct KeywordToken objects as constants: INSTANCE and INSTANCE$1 through
 * INSTANCE$16. The class has no fields and keeps Object's equals and hashCode, so the constants
 * differ only by reference, and code that tells them apart must use == rather than equals or any
 * stored value.
 */
package app.nav2;

public final class KeywordToken implements SymbolToken {
    /**
     * All constants are created once when the class initializes; a KeywordToken constructed
     * anywhere else equals none of them.
     */
    public static final KeywordToken INSTANCE = new KeywordToken();
    public static final KeywordToken INSTANCE$1 = new KeywordToken();
    public static final KeywordToken INSTANCE$10 = new KeywordToken();
    public static final KeywordToken INSTANCE$11 = new KeywordToken();
    public static final KeywordToken INSTANCE$12 = new KeywordToken();
    public static final KeywordToken INSTANCE$13 = new KeywordToken();
    public static final KeywordToken INSTANCE$14 = new KeywordToken();
    public static final KeywordToken INSTANCE$15 = new KeywordToken();
    public static final KeywordToken INSTANCE$16 = new KeywordToken();
    public static final KeywordToken INSTANCE$2 = new KeywordToken();
    public static final KeywordToken INSTANCE$3 = new KeywordToken();
    public static final KeywordToken INSTANCE$4 = new KeywordToken();
    public static final KeywordToken INSTANCE$5 = new KeywordToken();
    public static final KeywordToken INSTANCE$6 = new KeywordToken();
    public static final KeywordToken INSTANCE$7 = new KeywordToken();
    public static final KeywordToken INSTANCE$8 = new KeywordToken();
    public static final KeywordToken INSTANCE$9 = new KeywordToken();
}
