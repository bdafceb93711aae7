package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core label definition (the core library is not available): the values it was given, kept. */
public class CoreLabelDefinition {
    private CoreLabelingPlacement mPlacement;

    protected CoreLabelDefinition() {
    }

    public CoreLabelDefinition(CoreLabelExpression arg0, CoreTextSymbol arg1) {
    }

    public CoreLabelingPlacement getPlacement() {
        return mPlacement;
    }

    public void setPlacement(CoreLabelingPlacement value) {
        this.mPlacement = value;
    }
}
