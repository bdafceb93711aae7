package app.eval;

/**
 * Single-method contract for running an kotlin.coroutines.jvm.internal.SuspendLambda body in a FlowContext.
 */
public interface BodyRunner {
    Object run(FlowContext flowContext, kotlin.coroutines.jvm.internal.SuspendLambda suspendLambda);
}
