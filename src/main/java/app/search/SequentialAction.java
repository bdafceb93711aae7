/*
 * Runs two actions in order, first and then second, and returns Unit. Every branch of the switch
 * does the same thing, so $case does not change what happens.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final /* synthetic */ int $case;
    public final Function0 first;
    public final Function0 second;

    public /* synthetic */ SequentialAction(Function0 first, Function0 second, int caseIndex) {
        this.$case = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // If first throws, second does not run and the exception passes to the caller.
        switch (this.$case) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                break;
            case 1:
                this.first.invoke();
                this.second.invoke();
                break;
            case 2:
                this.first.invoke();
                this.second.invoke();
                break;
            default:
                this.first.invoke();
                this.second.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
