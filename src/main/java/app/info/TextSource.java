/*
 * Supplies the text of an InputFieldState as a String on each call. Every call reads current()
 * again and caches nothing, so each call sees the state current() returns at that moment.
 */
package app.info;

import app.textfield.InputFieldState;
import kotlin.jvm.functions.Function0;

public final class TextSource implements Function0 {
    public final int kind;
    public final InputFieldState $doc;

    public TextSource(InputFieldState inputFieldState, int i) {
        this.kind = i;
        this.$doc = inputFieldState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.$doc.current().text.toString();
            default:
                return this.$doc.current().text.toString();
        }
    }
}
