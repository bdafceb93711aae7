package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core related feature query result (the core library is not available): the feature, table and relationship it was given, kept. */
public class CoreRelatedFeatureQueryResult extends CoreFeatureSet {
    private CoreArcGISFeature mFeature;
    private CoreArcGISFeatureTable mRelatedTable;
    private CoreRelationshipInfo mRelationshipInfo;
    private boolean mIsTransferLimitExceeded;

    CoreRelatedFeatureQueryResult(CoreArcGISFeature feature, CoreArcGISFeatureTable relatedTable, CoreRelationshipInfo relationshipInfo) {
        this.mFeature = feature;
        this.mRelatedTable = relatedTable;
        this.mRelationshipInfo = relationshipInfo;
    }

    public CoreArcGISFeature getFeature() {
        return mFeature;
    }

    public CoreArcGISFeatureTable getRelatedTable() {
        return mRelatedTable;
    }

    public CoreRelationshipInfo getRelationshipInfo() {
        return mRelationshipInfo;
    }

    public boolean getIsTransferLimitExceeded() {
        return mIsTransferLimitExceeded;
    }
}
