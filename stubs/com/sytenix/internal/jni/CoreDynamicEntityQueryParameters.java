package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity query parameters (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityQueryParameters {
    private CoreGeometry mGeometry;
    private CoreSpatialRelationship mSpatialRelationship = CoreSpatialRelationship.INTERSECTS;
    private final CoreVector mTrackIds = new CoreVector(CoreElementType.STRING);
    private String mWhereClause = "";

    public CoreDynamicEntityQueryParameters() {
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(CoreGeometry value) {
        this.mGeometry = value;
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        return mSpatialRelationship;
    }

    public void setSpatialRelationship(CoreSpatialRelationship value) {
        this.mSpatialRelationship = value;
    }

    public CoreVector getTrackIds() {
        return mTrackIds;
    }

    public String getWhereClause() {
        return mWhereClause;
    }

    public void setWhereClause(String value) {
        this.mWhereClause = value;
    }
}
