package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core simple label expression (the core library is not available): the expression text, kept. */
public class CoreSimpleLabelExpression extends CoreLabelExpression {
    public CoreSimpleLabelExpression(String expression) {
        super(expression);
    }

    @Override
    public CoreLabelExpressionType getObjectType() {
        return CoreLabelExpressionType.SIMPLELABELEXPRESSION;
    }

    @Override
    public CoreLabelExpression clone() {
        return new CoreSimpleLabelExpression(getExpression());
    }
}
