/*
 * Mirrors the core's layer kinds as 27 public singletons, each holding its core constant, and
 * Factory.convertToPublic turns a core value back into its singleton. Inside this class the names
 * resolve to these nested objects, so FeatureLayer here means LayerType.FeatureLayer, not the
 * layer class of the same package.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLayerType

/**
 * The kinds of layer.
 */
public sealed class LayerType(internal val coreLayerType: CoreLayerType) {
    /**
     * Each kind is an object, so callers can compare kinds by identity, and because the class is
     * sealed, a when over LayerType can be exhaustive without an else.
     */
    public object AnnotationLayer : LayerType(CoreLayerType.ANNOTATIONLAYER)
    public object ArcGISMapImageLayer : LayerType(CoreLayerType.ARCGISMAPIMAGELAYER)
    public object ArcGISSceneLayer : LayerType(CoreLayerType.ARCGISSCENELAYER)
    public object ArcGISTiledLayer : LayerType(CoreLayerType.ARCGISTILEDLAYER)
    public object ArcGISVectorTiledLayer : LayerType(CoreLayerType.ARCGISVECTORTILEDLAYER)
    public object BingMapsLayer : LayerType(CoreLayerType.BINGMAPSLAYER)
    public object DimensionLayer : LayerType(CoreLayerType.DIMENSIONLAYER)
    public object DynamicEntityLayer : LayerType(CoreLayerType.DYNAMICENTITYLAYER)
    public object EncLayer : LayerType(CoreLayerType.ENCLAYER)
    public object FeatureCollectionLayer : LayerType(CoreLayerType.FEATURECOLLECTIONLAYER)
    /**
     * This object holds no layer, unlike the FeatureLayer class; it only names the kind.
     */
    public object FeatureLayer : LayerType(CoreLayerType.FEATURELAYER)
    public object GroupLayer : LayerType(CoreLayerType.GROUPLAYER)
    public object ImageTiledLayer : LayerType(CoreLayerType.IMAGETILEDLAYER)
    public object IntegratedMeshLayer : LayerType(CoreLayerType.INTEGRATEDMESHLAYER)
    public object KmlLayer : LayerType(CoreLayerType.KMLLAYER)
    public object MobileBasemapLayer : LayerType(CoreLayerType.MOBILEBASEMAPLAYER)
    public object Ogc3DTilesLayer : LayerType(CoreLayerType.OGC3DTILESLAYER)
    public object OpenStreetMapLayer : LayerType(CoreLayerType.OPENSTREETMAPLAYER)
    public object PointCloudLayer : LayerType(CoreLayerType.POINTCLOUDLAYER)
    public object RasterLayer : LayerType(CoreLayerType.RASTERLAYER)
    public object ServiceImageTiledLayer : LayerType(CoreLayerType.SERVICEIMAGETILEDLAYER)
    public object SubtypeFeatureLayer : LayerType(CoreLayerType.SUBTYPEFEATURELAYER)
    /**
     * UnknownLayer and UnsupportedLayer are separate kinds with their own core constants, and
     * convertToPublic keeps them apart.
     */
    public object UnknownLayer : LayerType(CoreLayerType.UNKNOWNLAYER)
    public object UnsupportedLayer : LayerType(CoreLayerType.UNSUPPORTEDLAYER)
    public object WebTiledLayer : LayerType(CoreLayerType.WEBTILEDLAYER)
    public object WmsLayer : LayerType(CoreLayerType.WMSLAYER)
    /**
     * Each object's constructor argument is the value the core sees, so the coreLayerType of
     * WmtsLayer is CoreLayerType.WMTSLAYER.
     */
    public object WmtsLayer : LayerType(CoreLayerType.WMTSLAYER)

    /** @suppress */
    public object Factory {
        /** Converts [LayerType] from [CoreLayerType]. */
        public fun convertToPublic(coreLayerType: CoreLayerType): LayerType {
            // Each branch maps one core constant to one object; for example,
            // CoreLayerType.WMSLAYER yields WmsLayer, the same instance every time. Branch order
            // does not matter, since each constant appears once.
            return when (coreLayerType) {
                // A new object added above is never returned until a branch here maps a core
                // constant to it.
                CoreLayerType.ANNOTATIONLAYER -> AnnotationLayer
                CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer
                CoreLayerType.ARCGISSCENELAYER -> ArcGISSceneLayer
                CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer
                CoreLayerType.ARCGISVECTORTILEDLAYER -> ArcGISVectorTiledLayer
                CoreLayerType.BINGMAPSLAYER -> BingMapsLayer
                CoreLayerType.DIMENSIONLAYER -> DimensionLayer
                CoreLayerType.DYNAMICENTITYLAYER -> DynamicEntityLayer
                CoreLayerType.ENCLAYER -> EncLayer
                CoreLayerType.FEATURECOLLECTIONLAYER -> FeatureCollectionLayer
                CoreLayerType.FEATURELAYER -> FeatureLayer
                CoreLayerType.GROUPLAYER -> GroupLayer
                CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer
                CoreLayerType.INTEGRATEDMESHLAYER -> IntegratedMeshLayer
                CoreLayerType.KMLLAYER -> KmlLayer
                CoreLayerType.MOBILEBASEMAPLAYER -> MobileBasemapLayer
                CoreLayerType.OGC3DTILESLAYER -> Ogc3DTilesLayer
                CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer
                CoreLayerType.POINTCLOUDLAYER -> PointCloudLayer
                CoreLayerType.RASTERLAYER -> RasterLayer
                CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer
                CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer
                CoreLayerType.UNKNOWNLAYER -> UnknownLayer
                CoreLayerType.UNSUPPORTEDLAYER -> UnsupportedLayer
                CoreLayerType.WEBTILEDLAYER -> WebTiledLayer
                CoreLayerType.WMSLAYER -> WmsLayer
                // Any core value not matched by these 27 branches falls to the else and throws
                // IllegalArgumentException instead of returning a kind.
                CoreLayerType.WMTSLAYER -> WmtsLayer
                else -> throw IllegalArgumentException("Could not convert internal CoreLayerType enum value to public type.")
            }
        }
    }
}
