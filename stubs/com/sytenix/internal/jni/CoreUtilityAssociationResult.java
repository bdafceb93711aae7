package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility association result (the core library is not available): its values come from the engine, so they stay empty or at their defaults. */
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
