/*
 * Only the display name has a setter, so every other property stays null, false or zero. Each
 * can-check answers false. getField, createFeature, createFeatureWithAttributes and
 * getPopupDefinitionWithFeature return null. Each query, add, update and delete returns
 * CoreTask.completed(null) without reading its argument.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core feature table (the core library is not available): a load completes at once. */
public class CoreFeatureTable extends CoreLoadable implements CorePopupSource {
    private CoreLayer mLayer;
    private String mDisplayName;
    private boolean mEditable;
    private CoreArray mFields;
    private CoreGeometryType mGeometryType;
    private CoreSpatialReference mSpatialReference;
    private CoreEnvelope mExtent;
    private String mTableName;
    private boolean mHasGeometry;
    private boolean mHasM;
    private boolean mHasZ;
    private long mNumberOfFeatures;
    private CoreFeatureTableType mObjectType;

    public CoreLayer getLayer() {
        return mLayer;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String value) {
        this.mDisplayName = value;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public CoreArray getFields() {
        return mFields;
    }

    public CoreGeometryType getGeometryType() {
        return mGeometryType;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public CoreEnvelope getExtent() {
        return mExtent;
    }

    public String getTableName() {
        return mTableName;
    }

    public boolean getHasGeometry() {
        return mHasGeometry;
    }

    public boolean getHasM() {
        return mHasM;
    }

    public boolean getHasZ() {
        return mHasZ;
    }

    public long getNumberOfFeatures() {
        return mNumberOfFeatures;
    }

    public CoreFeatureTableType getObjectType() {
        return mObjectType;
    }

    public boolean canAdd() {
        return false;
    }

    public boolean canDelete(CoreFeature arg0) {
        return false;
    }

    public boolean canEditGeometry() {
        return false;
    }

    public boolean canUpdate(CoreFeature arg0) {
        return false;
    }

    public CoreField getField(String arg0) {
        return null;
    }

    public CoreTask queryFeatures(CoreQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask queryFeatureCount(CoreQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask queryExtent(CoreQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask queryStatistics(CoreStatisticsQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreFeature createFeature() {
        return null;
    }

    public CoreFeature createFeatureWithAttributes(CoreDictionary arg0, CoreGeometry arg1) {
        return null;
    }

    public CoreTask addFeature(CoreFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask addFeatures(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask updateFeature(CoreFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask updateFeatures(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteFeature(CoreFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteFeatures(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CorePopupDefinition getPopupDefinitionWithFeature(CoreFeature arg0) {
        return null;
    }
}
