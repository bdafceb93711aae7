/*
 * Wraps one value under a CoreElementType tag. Each static from method stores its argument
 * unchanged under a fixed tag, and many of them use CLIENTREFERENCE rather than a tag of their
 * own; createEmpty stores null under NONE. Each getValueAs method casts the stored value back
 * without checking the tag, so reading a value as the wrong type throws ClassCastException, and
 * reading a primitive from an empty element throws NullPointerException on unboxing.
 * getValueAsSymbolArray walks a stored CoreArray by index and unwraps each item with
 * getValueAsSymbol, while getValueAsUInt64 accepts any Number. Equality and hash code look only at
 * the stored value, so fromGeometry(g) and fromClientReference(g) are equal despite their
 * different tags; dispose does nothing, and close only calls it.
 */
package com.sytenix.internal.jni;

import java.io.Closeable;
import java.util.Objects;

/**
 * Stand-in for the map SDK's native core element (the core library is not available): a typed
 * value box that carries one value of the given {@link CoreElementType} between the SDK and the
 * core's containers. Two elements are equal when they hold equal values.
 */
public class CoreElement implements Closeable {
    private final CoreElementType mType;
    private final Object mValue;

    private CoreElement(CoreElementType type, Object value) {
        this.mType = type;
        this.mValue = value;
    }

    public static CoreElement fromArray(CoreArray value) {
        return new CoreElement(CoreElementType.ARRAY, value);
    }

    public static CoreElement fromDictionary(CoreDictionary value) {
        return new CoreElement(CoreElementType.DICTIONARY, value);
    }

    public static CoreElement fromBool(boolean value) {
        return new CoreElement(CoreElementType.BOOL, value);
    }

    public static CoreElement fromFloat32(float value) {
        return new CoreElement(CoreElementType.FLOAT32, value);
    }

    public static CoreElement fromFloat64(double value) {
        return new CoreElement(CoreElementType.FLOAT64, value);
    }

    public static CoreElement fromInt16(short value) {
        return new CoreElement(CoreElementType.INT16, value);
    }

    public static CoreElement fromInt32(int value) {
        return new CoreElement(CoreElementType.INT32, value);
    }

    public static CoreElement fromInt64(long value) {
        return new CoreElement(CoreElementType.INT64, value);
    }

    public static CoreElement fromString(String value) {
        return new CoreElement(CoreElementType.STRING, value);
    }

    public static CoreElement fromDateTime(CoreDateTime value) {
        return new CoreElement(CoreElementType.DATETIME, value);
    }

    public static CoreElement fromGeometry(CoreGeometry value) {
        return new CoreElement(CoreElementType.GEOMETRY, value);
    }

    public static CoreElement fromDatumTransformation(CoreDatumTransformation value) {
        return new CoreElement(CoreElementType.DATUMTRANSFORMATION, value);
    }

    public static CoreElement fromHorizontalVerticalTransformationStep(CoreHorizontalVerticalTransformationStep value) {
        return new CoreElement(CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP, value);
    }

    public static CoreElement fromClientReference(Object value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromTokenInfo(CoreTokenInfo value) {
        return new CoreElement(CoreElementType.TOKENINFO, value);
    }

    public static CoreElement fromTokenCredential(CoreTokenCredential value) {
        return new CoreElement(CoreElementType.TOKENCREDENTIAL, value);
    }

    public static CoreElement fromOAuthUserCredential(CoreOAuthUserCredential value) {
        return new CoreElement(CoreElementType.OAUTHUSERCREDENTIAL, value);
    }

    static CoreElement fromOAuthUserTokenInfo(CoreOAuthUserTokenInfo value) {
        return new CoreElement(CoreElementType.OAUTHUSERTOKENINFO, value);
    }

    public static CoreElement fromOAuthApplicationCredential(CoreOAuthApplicationCredential value) {
        return new CoreElement(CoreElementType.OAUTHAPPLICATIONCREDENTIAL, value);
    }

    public static CoreElement fromOAuthApplicationTokenInfo(CoreOAuthApplicationTokenInfo value) {
        return new CoreElement(CoreElementType.OAUTHAPPLICATIONTOKENINFO, value);
    }

    public static CoreElement fromSyncLayerOption(CoreSyncLayerOption value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGenerateLayerOption(CoreGenerateLayerOption value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromStatisticDefinition(CoreStatisticDefinition value) {
        return new CoreElement(CoreElementType.STATISTICDEFINITION, value);
    }

    public static CoreElement fromStatisticRecord(CoreStatisticRecord value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromJobMessage(CoreJobMessage value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromLabelStackSeparator(CoreLabelStackSeparator value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromNMEASatelliteInfo(CoreNMEASatelliteInfo value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromExportVectorTilesParameters(CoreExportVectorTilesParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromLicenseInfo(CoreLicenseInfo value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromUtilityTraceResultType(CoreUtilityTraceResultType value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGenerateGeodatabaseParameters(CoreGenerateGeodatabaseParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSyncGeodatabaseParameters(CoreSyncGeodatabaseParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromExportTileCacheParameters(CoreExportTileCacheParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSymbolStyleSearchParameters(CoreSymbolStyleSearchParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromStatisticsQueryResult(CoreStatisticsQueryResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGeometricEffect(CoreGeometricEffect value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromBeaconInfo(CoreBeaconInfo value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromImage(CoreImage value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromPopupAttachment(CorePopupAttachment value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromPopupElement(CorePopupElement value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromPopupMedia(CorePopupMedia value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromPopupRelatedFeaturesSortOrder(CorePopupRelatedFeaturesSortOrder value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter value) {
        return new CoreElement(CoreElementType.SCALERANGEDISPLAYFILTER, value);
    }

    public static CoreElement fromSymbol(CoreSymbol value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSnapRules(CoreSnapRules value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSnapSourceSettings(CoreSnapSourceSettings value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSymbolLayer(CoreSymbolLayer value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSymbolStyle(CoreSymbolStyle value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSymbolStyleSearchResult(CoreSymbolStyleSearchResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromFeatureSubtype(CoreFeatureSubtype value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGeotrigger(CoreGeotrigger value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromLocation(CoreLocation value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromQueryParameters(CoreQueryParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromStatisticsQueryParameters(CoreStatisticsQueryParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromTrackingStatus(CoreTrackingStatus value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromTravelMode(CoreTravelMode value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromUtilityNetwork(CoreUtilityNetwork value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromUtilityPropagator(CoreUtilityPropagator value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromUtilityTraceFunction(CoreUtilityTraceFunction value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromUtilityTraceFunctionBarrier(CoreUtilityTraceFunctionBarrier value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromRelatedFeatureQueryResult(CoreRelatedFeatureQueryResult value) {
        return new CoreElement(CoreElementType.RELATEDFEATUREQUERYRESULT, value);
    }

    public static CoreElement fromJob(CoreJob value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSyncLayerResult(CoreSyncLayerResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGeoprocessingParameter(CoreGeoprocessingParameter value) {
        return new CoreElement(CoreElementType.GEOPROCESSINGPARAMETER, value);
    }

    public static CoreElement fromDownloadPreplannedOfflineMapParameters(CoreDownloadPreplannedOfflineMapParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGenerateOfflineMapParameters(CoreGenerateOfflineMapParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromGenerateOfflineMapParameterOverrides(CoreGenerateOfflineMapParameterOverrides value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromOfflineMapCapabilities(CoreOfflineMapCapabilities value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromOfflineMapSyncLayerResult(CoreOfflineMapSyncLayerResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromOfflineMapSyncParameters(CoreOfflineMapSyncParameters value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromOfflineMapUpdatesInfo(CoreOfflineMapUpdatesInfo value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromPreplannedMapArea(CorePreplannedMapArea value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromEstimateTileCacheSizeResult(CoreEstimateTileCacheSizeResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromStop(CoreStop value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement createEmpty() {
        return new CoreElement(CoreElementType.NONE, null);
    }

    public CoreElementType getObjectType() {
        return mType;
    }

    public CoreOfflineMapUpdatesInfo getValueAsOfflineMapUpdatesInfo() {
        return (CoreOfflineMapUpdatesInfo) mValue;
    }

    public CoreOfflineMapSyncParameters getValueAsOfflineMapSyncParameters() {
        return (CoreOfflineMapSyncParameters) mValue;
    }

    public CoreDownloadPreplannedOfflineMapParameters getValueAsDownloadPreplannedOfflineMapParameters() {
        return (CoreDownloadPreplannedOfflineMapParameters) mValue;
    }

    public CoreGenerateOfflineMapParameters getValueAsGenerateOfflineMapParameters() {
        return (CoreGenerateOfflineMapParameters) mValue;
    }

    public CoreGenerateOfflineMapParameterOverrides getValueAsGenerateOfflineMapParameterOverrides() {
        return (CoreGenerateOfflineMapParameterOverrides) mValue;
    }

    public CoreOfflineMapCapabilities getValueAsOfflineMapCapabilities() {
        return (CoreOfflineMapCapabilities) mValue;
    }

    public CoreArray getValueAsArray() {
        return (CoreArray) mValue;
    }

    public CoreDictionary getValueAsDictionary() {
        return (CoreDictionary) mValue;
    }

    public boolean getValueAsBool() {
        return (Boolean) mValue;
    }

    public float getValueAsFloat32() {
        return (Float) mValue;
    }

    public double getValueAsFloat64() {
        return (Double) mValue;
    }

    public short getValueAsInt16() {
        return (Short) mValue;
    }

    public int getValueAsInt32() {
        return (Integer) mValue;
    }

    public long getValueAsInt64() {
        return (Long) mValue;
    }

    public String getValueAsString() {
        return (String) mValue;
    }

    public CoreDateTime getValueAsDateTime() {
        return (CoreDateTime) mValue;
    }

    public CoreRequestAttachment getValueAsRequestAttachment() {
        return (CoreRequestAttachment) mValue;
    }

    public CoreGeometry getValueAsGeometry() {
        return (CoreGeometry) mValue;
    }

    public CoreDatumTransformation getValueAsDatumTransformation() {
        return (CoreDatumTransformation) mValue;
    }

    public CoreHorizontalVerticalTransformationStep getValueAsHorizontalVerticalTransformationStep() {
        return (CoreHorizontalVerticalTransformationStep) mValue;
    }

    public CoreTokenInfo getValueAsTokenInfo() {
        return (CoreTokenInfo) mValue;
    }

    public CoreTokenCredential getValueAsTokenCredential() {
        return (CoreTokenCredential) mValue;
    }

    public CoreOAuthUserCredential getValueAsOAuthUserCredential() {
        return (CoreOAuthUserCredential) mValue;
    }

    public CoreOAuthUserTokenInfo getValueAsOAuthUserTokenInfo() {
        return (CoreOAuthUserTokenInfo) mValue;
    }

    public CoreOAuthApplicationCredential getValueAsOAuthApplicationCredential() {
        return (CoreOAuthApplicationCredential) mValue;
    }

    public CoreOAuthApplicationTokenInfo getValueAsOAuthApplicationTokenInfo() {
        return (CoreOAuthApplicationTokenInfo) mValue;
    }

    public CoreImage getValueAsImage() {
        return (CoreImage) mValue;
    }

    public Object getValueAsClientReference() {
        return mValue;
    }

    public void dispose() {
    }

    @Override
    public void close() {
        dispose();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoreElement && Objects.equals(mValue, ((CoreElement) other).mValue);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mValue);
    }

    public CoreArray getArray() {
        return (CoreArray) mValue;
    }

    public static CoreElement fromAggregateGeoElement(CoreAggregateGeoElement value) {
        return new CoreElement(CoreElementType.AGGREGATEGEOELEMENT, value);
    }

    public static CoreElement fromAggregationFeatureReduction(CoreAggregationFeatureReduction value) {
        return new CoreElement(CoreElementType.AGGREGATIONFEATUREREDUCTION, value);
    }

    public static CoreElement fromArcGISFeatureTable(CoreArcGISFeatureTable value) {
        return new CoreElement(CoreElementType.ARCGISFEATURETABLE, value);
    }

    public static CoreElement fromArcGISSublayer(CoreArcGISSublayer value) {
        return new CoreElement(CoreElementType.ARCGISSUBLAYER, value);
    }

    public static CoreElement fromDynamicEntity(CoreDynamicEntity value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromDynamicEntityObservation(CoreDynamicEntityObservation value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromFeature(CoreFeature value) {
        return new CoreElement(CoreElementType.FEATURE, value);
    }

    public static CoreElement fromFeatureTable(CoreFeatureTable value) {
        return new CoreElement(CoreElementType.FEATURETABLE, value);
    }

    public static CoreElement fromGraphic(CoreGraphic value) {
        return new CoreElement(CoreElementType.GRAPHIC, value);
    }

    public static CoreElement fromGraphicsOverlay(CoreGraphicsOverlay value) {
        return new CoreElement(CoreElementType.GRAPHICSOVERLAY, value);
    }

    public static CoreElement fromIdentifyLayerResult(CoreIdentifyLayerResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromLayer(CoreLayer value) {
        return new CoreElement(CoreElementType.LAYER, value);
    }

    public static CoreElement fromPortal(CorePortal value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromSubtypeSublayer(CoreSubtypeSublayer value) {
        return new CoreElement(CoreElementType.SUBTYPESUBLAYER, value);
    }

    public static CoreElement fromSubtypeSubtable(CoreSubtypeSubtable value) {
        return new CoreElement(CoreElementType.SUBTYPESUBTABLE, value);
    }

    public static CoreElement fromUtilityElement(CoreUtilityElement value) {
        return new CoreElement(CoreElementType.UTILITYELEMENT, value);
    }

    public CoreAggregateGeoElement getValueAsAggregateGeoElement() {
        return (CoreAggregateGeoElement) mValue;
    }

    public CoreFeature getValueAsFeature() {
        return (CoreFeature) mValue;
    }

    public CoreFeatureQueryResult getValueAsFeatureQueryResult() {
        return (CoreFeatureQueryResult) mValue;
    }

    public CoreGraphic getValueAsGraphic() {
        return (CoreGraphic) mValue;
    }

    public CoreLocalFeatureEditsResult getValueAsLocalFeatureEditsResult() {
        return (CoreLocalFeatureEditsResult) mValue;
    }

    public CoreRelationshipConstraintViolation getValueAsRelationshipConstraintViolation() {
        return (CoreRelationshipConstraintViolation) mValue;
    }

    public CoreServiceVersionInfo getValueAsServiceVersionInfo() {
        return (CoreServiceVersionInfo) mValue;
    }

    public long getValueAsUInt64() {
        return ((Number) mValue).longValue();
    }

    public CoreUtilityNetworkState getValueAsUtilityNetworkState() {
        return (CoreUtilityNetworkState) mValue;
    }

    public CoreAttachment getValueAsAttachment() {
        return (CoreAttachment) mValue;
    }

    public CoreChartImage getValueAsChartImage() {
        return (CoreChartImage) mValue;
    }

    public CoreDomain getValueAsDomain() {
        return (CoreDomain) mValue;
    }

    public CoreGeodatabase getValueAsGeodatabase() {
        return (CoreGeodatabase) mValue;
    }

    public CoreGeodatabaseFeatureTable getValueAsGeodatabaseFeatureTable() {
        return (CoreGeodatabaseFeatureTable) mValue;
    }

    public CoreIdentifyGraphicsOverlayResult getValueAsIdentifyGraphicsOverlayResult() {
        return (CoreIdentifyGraphicsOverlayResult) mValue;
    }

    public CoreIdentifyLayerResult getValueAsIdentifyLayerResult() {
        return (CoreIdentifyLayerResult) mValue;
    }

    public CoreLicenseInfo getValueAsLicenseInfo() {
        return (CoreLicenseInfo) mValue;
    }

    public CoreRouteParameters getValueAsRouteParameters() {
        return (CoreRouteParameters) mValue;
    }

    public CoreRouteResult getValueAsRouteResult() {
        return (CoreRouteResult) mValue;
    }

    public CoreSnapRules getValueAsSnapRules() {
        return (CoreSnapRules) mValue;
    }

    public CoreStatisticsQueryResult getValueAsStatisticsQueryResult() {
        return (CoreStatisticsQueryResult) mValue;
    }

    public CoreSymbol getValueAsSymbol() {
        return (CoreSymbol) mValue;
    }

    public java.util.List<CoreSymbol> getValueAsSymbolArray() {
        CoreArray array = (CoreArray) mValue;
        java.util.List<CoreSymbol> symbols = new java.util.ArrayList<>();
        for (long i = 0; i < array.getSize(); i++) {
            symbols.add(array.at(i).getValueAsSymbol());
        }
        return symbols;
    }

    public CoreSymbolStyleSearchParameters getValueAsSymbolStyleSearchParameters() {
        return (CoreSymbolStyleSearchParameters) mValue;
    }

    public static CoreElement fromAnalysis(CoreAnalysis value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromDynamicEntityQueryResult(CoreDynamicEntityQueryResult value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public CoreDynamicEntityQueryResult getValueAsDynamicEntityQueryResult() {
        return (CoreDynamicEntityQueryResult) mValue;
    }

    public static CoreElement fromKMLNode(CoreKMLNode value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromKMLTrack(CoreKMLTrack value) {
        return new CoreElement(CoreElementType.CLIENTREFERENCE, value);
    }

    public static CoreElement fromKMLTrackElement(CoreKMLTrackElement value) {
        return new CoreElement(CoreElementType.KMLTRACKELEMENT, value);
    }
}
