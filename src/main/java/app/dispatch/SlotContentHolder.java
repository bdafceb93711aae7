/*
 * BookAction subtype that only passes its two-argument content function to the superclass.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;

public final class SlotContentHolder extends BookAction {
    public SlotContentHolder(Function2 function) {
        super(function);
    }
}
