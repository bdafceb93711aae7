/*
 * Deferred error message: invoke formats the expected Event's name and the character actually
 * read, so nothing is concatenated unless the message is requested.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ExpectedCharMismatch implements Function0 {
    public final Event expectation;
    public final char actual;

    public ExpectedCharMismatch(Event event, char c) {
        this.expectation = event;
        this.actual = c;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        return "Expected " + this.expectation.name + " but got " + this.actual;
    }
}
