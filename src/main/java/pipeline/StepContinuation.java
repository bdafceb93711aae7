/*
 * State for ArcadeElementLambda.b. Resuming puts the value in flow, sets the top bit of label and
 * calls b again with nulls and this object.
 */
package pipeline;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object flow;
    public int label;
    public og.i0_2 owner;

    public StepContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.flow = obj;
        this.label |= Integer.MIN_VALUE;
        return ArcadeElementLambda.b(null, null, null, null, null, null, null, this);
    }
}
