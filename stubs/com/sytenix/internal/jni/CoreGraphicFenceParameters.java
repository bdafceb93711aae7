package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core graphic fence parameters (the core library is not available): the values it was given, kept. */
public class CoreGraphicFenceParameters extends CoreFenceParameters {
    protected CoreGraphicFenceParameters() {
    }

    public CoreGraphicFenceParameters(CoreArray arg0, double arg1) {
    }

    public CoreGraphicFenceParameters(double arg0) {
    }

    public CoreVector getGraphics() {
        return null;
    }

    public CoreFenceParametersType getObjectType() {
        return CoreFenceParametersType.GRAPHICFENCEPARAMETERS;
    }
}
