package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core Arcade expression (the core library is not available): the expression text, kept. */
public class CoreArcadeExpression {
    private final String mExpression;

    public CoreArcadeExpression(String expression) {
        this.mExpression = expression;
    }

    public String getExpression() {
        return mExpression;
    }
}
