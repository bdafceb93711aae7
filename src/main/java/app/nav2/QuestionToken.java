/*
 * Stateless SymbolToken singleton constant, matched by reference equality.
 */
package app.nav2;

public final class QuestionToken implements SymbolToken {
    public static final QuestionToken INSTANCE = new QuestionToken();
}
