package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core form expression evaluation error (the core library is not available): the values it was given, kept. */
public class CoreFormExpressionEvaluationError {
    private CoreError mError;
    private String mExpressionName;

    public CoreFormExpressionEvaluationError(CoreError error, String expressionName) {
        this.mError = error;
        this.mExpressionName = expressionName;
    }

    public CoreError getError() {
        return mError;
    }

    public String getExpressionName() {
        return mExpressionName;
    }
}
