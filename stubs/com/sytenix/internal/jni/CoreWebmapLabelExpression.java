package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core web map label expression (the core library is not available): the expression text, kept. */
public class CoreWebmapLabelExpression extends CoreLabelExpression {
    public CoreWebmapLabelExpression(String expression) {
        super(expression);
    }

    @Override
    public CoreLabelExpressionType getObjectType() {
        return CoreLabelExpressionType.WEBMAPLABELEXPRESSION;
    }

    @Override
    public CoreLabelExpression clone() {
        return new CoreWebmapLabelExpression(getExpression());
    }
}
