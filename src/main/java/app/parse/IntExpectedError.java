/*
 * Stateless singleton ParseError whose message always says an Int value was expected.
 */
package app.parse;

public final class IntExpectedError implements ParseError {
    public static final IntExpectedError INSTANCE = new IntExpectedError();

    @Override // app.parse.ParseError
    public final String message() {
        return "expected an Int value";
    }
}
