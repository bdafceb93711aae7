package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core Arcade label expression (the core library is not available): the expression text, kept. */
public class CoreArcadeLabelExpression extends CoreLabelExpression {
    public CoreArcadeLabelExpression(String arcadeString) {
        super(arcadeString);
    }

    public CoreArcadeLabelExpression(CoreArcadeExpression arcadeExpression) {
        super(arcadeExpression.getExpression());
    }

    @Override
    public CoreLabelExpressionType getObjectType() {
        return CoreLabelExpressionType.ARCADELABELEXPRESSION;
    }

    @Override
    public CoreLabelExpression clone() {
        return new CoreArcadeLabelExpression(getExpression());
    }
}
