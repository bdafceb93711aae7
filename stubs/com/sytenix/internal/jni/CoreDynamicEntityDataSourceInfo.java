package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core dynamic entity data source info (the core library is not available): the values it was given, kept. */
public class CoreDynamicEntityDataSourceInfo {
    private final String mEntityIdFieldName;
    private final CoreArray mFields;
    private String mDescription = "";
    private CoreEnvelope mFullExtent;
    private CoreSpatialReference mSpatialReference;

    public CoreDynamicEntityDataSourceInfo(String entityIdFieldName, CoreArray fields) {
        this.mEntityIdFieldName = entityIdFieldName;
        this.mFields = fields;
    }

    public String getEntityIdFieldName() {
        return mEntityIdFieldName;
    }

    public CoreArray getFields() {
        return mFields;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public CoreEnvelope getFullExtent() {
        return mFullExtent;
    }

    public void setFullExtent(CoreEnvelope value) {
        this.mFullExtent = value;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public void setSpatialReference(CoreSpatialReference value) {
        this.mSpatialReference = value;
    }
}
