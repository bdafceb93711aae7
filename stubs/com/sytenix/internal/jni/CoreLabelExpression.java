package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core label expression (the core library is not available): the expression text, kept, and its kind. */
public abstract class CoreLabelExpression {
    private String mExpression;

    protected CoreLabelExpression(String expression) {
        this.mExpression = expression;
    }

    public String getExpression() {
        return mExpression;
    }

    public void setExpression(String expression) {
        this.mExpression = expression;
    }

    public abstract CoreLabelExpressionType getObjectType();

    public abstract CoreLabelExpression clone();
}
