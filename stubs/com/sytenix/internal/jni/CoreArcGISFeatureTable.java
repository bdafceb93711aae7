/*
 * In this stub every method answers with null, false, 0 or a task already completed with null, and
 * setUseAdvancedSymbology ignores its argument, whereas the native table creates features and
 * reports the service's fields, templates, local edits and related records.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core arc GIS feature table (the core library is not available): the values it was given, kept. */
public class CoreArcGISFeatureTable extends CoreFeatureTable implements CoreFeatureFormSource {
    private CoreFeatureTableType mObjectType;

    public CoreFeatureTableType getObjectType() {
        return mObjectType;
    }

    public CoreArcGISFeature createFeatureWithSubtypeAndGeometry(CoreFeatureSubtype arg0, CoreGeometry arg1) {
        return null;
    }

    public CoreArcGISFeature createFeatureWithTemplateAndGeometry(CoreFeatureTemplate arg0, CoreGeometry arg1) {
        return null;
    }

    public CoreArcGISFeature createFeatureWithTypeAndGeometry(CoreFeatureType arg0, CoreGeometry arg1) {
        return null;
    }

    public CoreTask getAddedFeatures() {
        return CoreTask.completed(null);
    }

    public CoreTask getAddedFeaturesCount() {
        return CoreTask.completed(null);
    }

    public CoreContingentValuesDefinition getContingentValuesDefinition() {
        return null;
    }

    public CoreContingentValuesResult getContingentValues(CoreArcGISFeature arg0, String arg1) {
        return null;
    }

    public CoreElement getDefaultSubtypeCode() {
        return null;
    }

    public CoreTask getDeletedFeatures() {
        return CoreTask.completed(null);
    }

    public CoreTask getDeletedFeaturesCount() {
        return CoreTask.completed(null);
    }

    public CoreArray getEditableAttributeFields() {
        return null;
    }

    public CoreArray getFeatureSubtypes() {
        return null;
    }

    public CoreFeatureTemplate getFeatureTemplate(String arg0) {
        return null;
    }

    public CoreArray getFeatureTemplates() {
        return null;
    }

    public CoreFeatureType getFeatureType(String arg0) {
        return null;
    }

    public CoreArray getFeatureTypes() {
        return null;
    }

    public String getGlobalIdField() {
        return null;
    }

    public boolean getHasAttachments() {
        return false;
    }

    public CoreArcGISFeatureLayerInfo getLayerInfo() {
        return null;
    }

    public CoreTask getLocalEdits() {
        return CoreTask.completed(null);
    }

    public CoreTask getLocalEditsCount() {
        return CoreTask.completed(null);
    }

    public String getObjectIdField() {
        return null;
    }

    public CoreArray getRelatedTables() {
        return null;
    }

    public long getServiceLayerId() {
        return 0L;
    }

    public String getSubtypeField() {
        return null;
    }

    public CoreVector getSubtypeSubtables() {
        return null;
    }

    public String getTypeIdField() {
        return null;
    }

    public CoreDictionary getUnknownJSON() {
        return null;
    }

    public CoreDictionary getUnsupportedJSON() {
        return null;
    }

    public CoreTask getUpdatedFeatures() {
        return CoreTask.completed(null);
    }

    public CoreTask getUpdatedFeaturesCount() {
        return CoreTask.completed(null);
    }

    public boolean getUseAdvancedSymbology() {
        return false;
    }

    public void setUseAdvancedSymbology(Object arg0) {
    }

    public String getUsername() {
        return null;
    }

    public boolean hasLocalEdits() {
        return false;
    }

    public CoreTask queryRelatedFeatureCountWithParameters(CoreArcGISFeature arg0, CoreRelatedQueryParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask queryRelatedFeatureCount(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask queryRelatedFeaturesWithParameters(CoreArcGISFeature arg0, CoreRelatedQueryParameters arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask queryRelatedFeatures(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }

    public CoreArray getRelatedTablesWithRelationshipInfo(CoreRelationshipInfo arg0) {
        return null;
    }

    public CoreArray validateContingencyConstraints(CoreArcGISFeature arg0) {
        return null;
    }

    public CoreTask validateRelationshipConstraintsAsync(CoreArcGISFeature arg0) {
        return CoreTask.completed(null);
    }
}
