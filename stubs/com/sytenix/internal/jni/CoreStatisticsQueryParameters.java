/*
 * The public constructor ignores its vector, so getStatisticDefinitions returns the field's own
 * vector, not the one passed in; the other fields start null until set.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core statistics query parameters (the core library is not available): the values it was given, kept. */
public class CoreStatisticsQueryParameters {
    private CoreGeometry mGeometry;
    private CoreVector mGroupByFieldNames = new CoreVector(CoreElementType.VARIANT);
    private CoreVector mOrderByFields = new CoreVector(CoreElementType.VARIANT);
    private CoreSpatialRelationship mSpatialRelationship;
    private CoreVector mStatisticDefinitions = new CoreVector(CoreElementType.VARIANT);
    private CoreTimeExtent mTimeExtent;
    private String mWhereClause;

    protected CoreStatisticsQueryParameters() {
    }

    public CoreStatisticsQueryParameters(CoreVector arg0) {
    }

    public CoreGeometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(CoreGeometry value) {
        this.mGeometry = value;
    }

    public CoreVector getGroupByFieldNames() {
        return mGroupByFieldNames;
    }

    public CoreVector getOrderByFields() {
        return mOrderByFields;
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        return mSpatialRelationship;
    }

    public void setSpatialRelationship(CoreSpatialRelationship value) {
        this.mSpatialRelationship = value;
    }

    public CoreVector getStatisticDefinitions() {
        return mStatisticDefinitions;
    }

    public CoreTimeExtent getTimeExtent() {
        return mTimeExtent;
    }

    public void setTimeExtent(CoreTimeExtent value) {
        this.mTimeExtent = value;
    }

    public String getWhereClause() {
        return mWhereClause;
    }

    public void setWhereClause(String value) {
        this.mWhereClause = value;
    }
}
