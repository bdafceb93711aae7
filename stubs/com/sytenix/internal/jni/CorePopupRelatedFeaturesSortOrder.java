package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core popup related features sort order (the core library is not available): the values it was given, kept. */
public class CorePopupRelatedFeaturesSortOrder {
    private CoreOrderBy mOrderByField;
    private long mRelationshipId;

    public CorePopupRelatedFeaturesSortOrder() {
    }

    public CoreOrderBy getOrderByField() {
        return mOrderByField;
    }

    public void setOrderByField(CoreOrderBy value) {
        this.mOrderByField = value;
    }

    public long getRelationshipId() {
        return mRelationshipId;
    }

    public void setRelationshipId(long value) {
        this.mRelationshipId = value;
    }
}
