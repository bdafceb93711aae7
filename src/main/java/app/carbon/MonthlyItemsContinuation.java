/*
 * Suspension frame for CarbonViewModel.buildMonthlyItems. On resume it records the result, sets
 * the sign bit of label and calls buildMonthlyItems again with a null argument and itself; list
 * holds a working list across suspensions.
 */
package app.carbon;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonthlyItemsContinuation
        extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;
    public final CarbonViewModel owner;

    public MonthlyItemsContinuation(CarbonViewModel carbonViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = carbonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CarbonViewModel.buildMonthlyItems(this.owner, null, this);
    }
}
