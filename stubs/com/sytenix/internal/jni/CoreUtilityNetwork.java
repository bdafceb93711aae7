/*
 * Unlike the native class, the constructors ignore their arguments, and every task method ignores
 * its arguments and returns CoreTask.completed(null). The other calls return null, except
 * canDeleteAssociations, which always returns false.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core utility network (the core library is not available): a load completes at once. */
public class CoreUtilityNetwork extends CoreLoadable {
    protected CoreUtilityNetwork() {
    }

    public CoreUtilityNetwork(String arg0) {
    }

    public CoreUtilityNetwork(String arg0, CoreMap arg1) {
    }

    public CoreTask getAssociationsWithEnvelopeAndAssociationType(CoreEnvelope arg0, CoreUtilityAssociationType arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask getAssociationsWithEnvelope(CoreEnvelope arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask getAssociationsWithAssociationType(CoreUtilityElement arg0, CoreUtilityAssociationType arg1) {
        return CoreTask.completed(null);
    }

    public CoreTask getAssociations(CoreUtilityElement arg0) {
        return CoreTask.completed(null);
    }

    /**
     * Adding or deleting an association changes nothing here, so no association is ever stored or
     * returned.
     */
    public CoreTask addAssociationAsync(CoreUtilityAssociation arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask canAddAssociationTypeAndElements(CoreUtilityAssociationType arg0, CoreUtilityElement arg1, CoreUtilityElement arg2) {
        return CoreTask.completed(null);
    }

    public CoreTask canAddAssociation(CoreUtilityAssociation arg0) {
        return CoreTask.completed(null);
    }

    public boolean canDeleteAssociations() {
        return false;
    }

    public CoreUtilityElement createElementWithArcGISFeatureAndTerminal(CoreArcGISFeature arg0, CoreUtilityTerminal arg1) {
        return null;
    }

    public CoreUtilityElement createElementWithArcGISFeature(CoreArcGISFeature arg0) {
        return null;
    }

    public CoreUtilityElement createElementWithAssetTypeAndTerminal(CoreUtilityAssetType arg0, CoreGUID arg1, CoreUtilityTerminal arg2) {
        return null;
    }

    public CoreUtilityElement createElementWithAssetType(CoreUtilityAssetType arg0, CoreGUID arg1) {
        return null;
    }

    public CoreTask deleteAssociationAsync(CoreUtilityAssociation arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteAssociationsAsync(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreUtilityNetworkDefinition getDefinition() {
        return null;
    }

    public CoreArcGISFeatureTable getDirtyAreaTable() {
        return null;
    }

    public CoreTask getFeaturesForElements(CoreVector arg0) {
        return CoreTask.completed(null);
    }

    public CoreGeodatabase getGeodatabase() {
        return null;
    }

    public String getName() {
        return null;
    }

    public CoreServiceGeodatabase getServiceGeodatabase() {
        return null;
    }

    public CoreTask getStateAsync() {
        return CoreTask.completed(null);
    }

    public String getURI() {
        return null;
    }

    public CoreTask queryNamedTraceConfigurations(CoreUtilityNamedTraceConfigurationQueryParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask trace(CoreUtilityTraceParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreUtilityNetworkValidationJob validateNetworkTopologyWithExecutionType(CoreEnvelope arg0, CoreGeoprocessingExecutionType arg1) {
        return null;
    }
}
