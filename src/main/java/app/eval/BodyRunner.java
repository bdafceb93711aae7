package app.eval;

/**
 * Single-method contract for running an mh.j_2 body in a FlowContext.
 */
public interface BodyRunner {
    Object run(FlowContext flowContext, mh.j_2 suspendLambda);
}
