/*
 * Suspension frame for CarbonViewModel.buildWeeklyItems. On resume it stores the result, sets the
 * sign bit of label so the call is seen as resumed, and calls buildWeeklyItems again with a null
 * argument and itself; list keeps the working list between suspensions.
 */
package app.carbon;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link CarbonViewModel#buildWeeklyItems} の中断状態を保持する継続。
 */
public final class WeeklyItemsContinuation
        extends ContinuationImpl {
    public ArrayList list;
    public Object result;
    public int label;
    public final CarbonViewModel owner;

    public WeeklyItemsContinuation(CarbonViewModel carbonViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = carbonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CarbonViewModel.buildWeeklyItems(this.owner, null, this);
    }
}
