/*
 * Shared stateless supplier whose invoke returns a fixed message saying unconsumed input remains;
 * the text is produced only when called.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class ConsumeMoreMessage implements Function0 {
    public static final ConsumeMoreMessage INSTANCE = new ConsumeMoreMessage();

    @Override // app.functions.Function0
    public final Object invoke() {
        return "There is more input to consume";
    }
}
