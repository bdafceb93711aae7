/*
 * Suspension frame for CarbonViewModel.buildDailyItems. On resume it stores the result, sets the
 * sign bit of label and re-enters buildDailyItems with a null argument and itself; list keeps a
 * working list alive between suspensions.
 */
package app.carbon;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyItemsContinuation
        extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;
    public final CarbonViewModel owner;

    public DailyItemsContinuation(CarbonViewModel carbonViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = carbonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CarbonViewModel.buildDailyItems(this.owner, null, this);
    }
}
