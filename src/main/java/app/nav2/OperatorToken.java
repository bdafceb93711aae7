/*
 * Provides eight distinct OperatorToken constants, INSTANCE and INSTANCE$1 through INSTANCE$7.
 * They carry no fields and inherit Object's equals, so the constants are distinguishable only by
 * reference, through ==.
 */
package app.nav2;

public final class OperatorToken implements OperatorKind {
    public static final OperatorToken INSTANCE = new OperatorToken();
    public static final OperatorToken INSTANCE$1 = new OperatorToken();
    public static final OperatorToken INSTANCE$2 = new OperatorToken();
    public static final OperatorToken INSTANCE$3 = new OperatorToken();
    public static final OperatorToken INSTANCE$4 = new OperatorToken();
    public static final OperatorToken INSTANCE$5 = new OperatorToken();
    public static final OperatorToken INSTANCE$6 = new OperatorToken();
    public static final OperatorToken INSTANCE$7 = new OperatorToken();
}
