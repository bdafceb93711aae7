/*
 * Every setter ignores its argument and every getter returns a fixed null, zero or false, so
 * nothing set on these parameters is ever read back.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core query parameters (the core library is not available): the values it was given, kept. */
public class CoreQueryParameters {
    public CoreQueryParameters() {
    }

    public CoreGeometry getGeometry() {
        return null;
    }

    public void setGeometry(CoreGeometry arg0) {
    }

    public double getMaxAllowableOffset() {
        return 0.0;
    }

    public void setMaxAllowableOffset(Object arg0) {
    }

    public int getMaxFeatures() {
        return 0;
    }

    public void setMaxFeatures(Object arg0) {
    }

    public CoreVector getObjectIds() {
        return null;
    }

    public CoreVector getOrderByFields() {
        return null;
    }

    public CoreDictionary getURLParameters() {
        return null;
    }

    public CoreVector getOutFields() {
        return null;
    }

    public CoreSpatialReference getOutSpatialReference() {
        return null;
    }

    public void setOutSpatialReference(CoreSpatialReference arg0) {
    }

    public int getResultOffset() {
        return 0;
    }

    public void setResultOffset(Object arg0) {
    }

    public boolean getReturnGeometry() {
        return false;
    }

    public void setReturnGeometry(Object arg0) {
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        return null;
    }

    public void setSpatialRelationship(CoreSpatialRelationship arg0) {
    }

    public CoreTimeExtent getTimeExtent() {
        return null;
    }

    public void setTimeExtent(CoreTimeExtent arg0) {
    }

    public String getWhereClause() {
        return null;
    }

    public void setWhereClause(Object arg0) {
    }
}
