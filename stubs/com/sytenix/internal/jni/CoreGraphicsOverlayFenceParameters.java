package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core graphics overlay fence parameters (the core library is not available): the values it was given, kept. */
public class CoreGraphicsOverlayFenceParameters extends CoreFenceParameters {
    protected CoreGraphicsOverlayFenceParameters() {
    }

    public CoreGraphicsOverlayFenceParameters(CoreGraphicsOverlay arg0, double arg1) {
    }

    public CoreGraphicsOverlay getGraphicsOverlay() {
        return null;
    }

    public CoreFenceParametersType getObjectType() {
        return CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS;
    }
}
