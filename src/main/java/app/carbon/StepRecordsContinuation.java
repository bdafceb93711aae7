/*
 * Suspension frame for CarbonViewModel.readStepRecords. It keeps a list, an aggregated steps
 * record and three t_2 values across suspensions. Here the resume marker lives in state rather
 * than label, so label is a separate working int, and readStepRecords has to test state to tell a
 * resumed call from a fresh one.
 */
package app.carbon;

import app.query.StepsAggregatedRecord;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ui.t_2;

public final class StepRecordsContinuation
        extends ContinuationImpl {
    public List list;
    public t_2 t1;
    public t_2 t2;
    public StepsAggregatedRecord m;
    public int label;
    public t_2 t0;
    public Object result;
    public final CarbonViewModel owner;
    public int state;

    public StepRecordsContinuation(CarbonViewModel carbonViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = carbonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of state, not label, before re-entering readStepRecords.
        this.state |= Integer.MIN_VALUE;
        return CarbonViewModel.readStepRecords(this.owner, this);
    }
}
