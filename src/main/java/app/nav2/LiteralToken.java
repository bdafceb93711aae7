/*
 * Provides fifteen distinct LiteralToken objects as constants: INSTANCE and INSTANCE$1 through
 * INSTANCE$14. The class has no fields and inherits Object's equals and hashCode, so each constant
 * is identified only by reference. Because LiteralToken implements LiteralKind, every one of these
 * constants is also a SymbolToken and a Token.
 */
package app.nav2;

public final class LiteralToken implements LiteralKind {
    /**
     * Constants are built once at class initialization; a new LiteralToken made elsewhere matches
     * none of them.
     */
    public static final LiteralToken INSTANCE = new LiteralToken();
    public static final LiteralToken INSTANCE$1 = new LiteralToken();
    public static final LiteralToken INSTANCE$10 = new LiteralToken();
    public static final LiteralToken INSTANCE$11 = new LiteralToken();
    public static final LiteralToken INSTANCE$12 = new LiteralToken();
    public static final LiteralToken INSTANCE$13 = new LiteralToken();
    public static final LiteralToken INSTANCE$14 = new LiteralToken();
    public static final LiteralToken INSTANCE$2 = new LiteralToken();
    public static final LiteralToken INSTANCE$3 = new LiteralToken();
    public static final LiteralToken INSTANCE$4 = new LiteralToken();
    public static final LiteralToken INSTANCE$5 = new LiteralToken();
    public static final LiteralToken INSTANCE$6 = new LiteralToken();
    public static final LiteralToken INSTANCE$7 = new LiteralToken();
    public static final LiteralToken INSTANCE$8 = new LiteralToken();
    public static final LiteralToken INSTANCE$9 = new LiteralToken();
}
