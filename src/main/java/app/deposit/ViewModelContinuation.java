/*
 * Saved state for RouteEffectHandler.handleEffect across suspensions: fields keep the current
 * UiEffect, step, progress and other values. Resuming stores the result in input, sets the sign
 * bit of label and calls handleEffect with null and this object.
 */
package app.deposit;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object data;
    public Object extra;
    public Object item;
    public Object input;
    public int label;
    public final RouteEffectHandler outer;
    public float progress;
    public int step;
    public UiEffect stepObj;

    public ViewModelContinuation(RouteEffectHandler routeEffectHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = routeEffectHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.handleEffect(null, this);
    }
}
