package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility association result (the core library is not available): the values it was given, kept. */
public class CoreUtilityAssociationResult {
    private CoreArcGISFeature mAssociatedFeature;
    private CoreUtilityAssociation mAssociation;

    public CoreArcGISFeature getAssociatedFeature() {
        return mAssociatedFeature;
    }

    public CoreUtilityAssociation getAssociation() {
        return mAssociation;
    }
}
