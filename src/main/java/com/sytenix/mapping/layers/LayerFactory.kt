/*
 * Converts a native CoreLayer handle into the matching application-facing Layer subclass, so code
 * holding core objects can get public wrappers. LayerFactory fits into the generic ArcGISFactory
 * conversion for the CoreLayer to Layer pair. Its convertToPublic reads the handle's objectType
 * tag, downcasts the handle to the core class that tag names, and passes it to that layer type's
 * own Factory. The per-type factories do the actual wrapping; this class only routes between them.
 * Because the class is open, a subclass can override convertToPublic to change the routing.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreAnnotationLayer
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISSceneLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreDimensionLayer
import com.sytenix.internal.jni.CoreDynamicEntityLayer
import com.sytenix.internal.jni.CoreENCLayer
import com.sytenix.internal.jni.CoreFeatureCollectionLayer
import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreGroupLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.jni.CoreKMLLayer
import com.sytenix.internal.jni.CoreLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreMobileBasemapLayer
import com.sytenix.internal.jni.CoreOGC3DTilesLayer
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CorePointCloudLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.jni.CoreUnknownLayer
import com.sytenix.internal.jni.CoreUnsupportedLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Internal factory class to convert from `CoreLayer` to application-facing `Layer` objects.
 */
internal open class LayerFactory : ArcGISFactory<CoreLayer, Layer>() {
    /**
     * Returns null only for a null handle or for an objectType with no branch below; every listed
     * type either yields a non-null Layer or throws.
     */
    override fun convertToPublic(coreObject: CoreLayer?): Layer? {
        // Returning early here also smart-casts coreObject to non-null, which the objectType read
        // below needs.
        if (coreObject == null) return null
        // The objectType tag, not the runtime class, picks the branch, so each `as` cast relies on
        // the tag agreeing with the handle's real class; a mismatch throws ClassCastException. For
        // example, a handle tagged FEATURELAYER is cast to CoreFeatureLayer and handed to
        // FeatureLayer.Factory.
        return when (coreObject.objectType) {
            // The !! on each branch turns a null result from a per-type factory into a
            // NullPointerException. That keeps the else branch as the only path that returns null
            // for a non-null input.
            CoreLayerType.ANNOTATIONLAYER -> AnnotationLayer.Factory.convertToPublic(coreObject as CoreAnnotationLayer)!!
            CoreLayerType.ARCGISMAPIMAGELAYER -> ArcGISMapImageLayer.Factory.convertToPublic(coreObject as CoreArcGISMapImageLayer)!!
            CoreLayerType.ARCGISSCENELAYER -> ArcGISSceneLayer.Factory.convertToPublic(coreObject as CoreArcGISSceneLayer)!!
            CoreLayerType.ARCGISTILEDLAYER -> ArcGISTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISTiledLayer)!!
            CoreLayerType.ARCGISVECTORTILEDLAYER -> ArcGISVectorTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISVectorTiledLayer)!!
            CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
            CoreLayerType.DIMENSIONLAYER -> DimensionLayer.Factory.convertToPublic(coreObject as CoreDimensionLayer)!!
            CoreLayerType.DYNAMICENTITYLAYER -> DynamicEntityLayer.Factory.convertToPublic(coreObject as CoreDynamicEntityLayer)!!
            CoreLayerType.ENCLAYER -> EncLayer.Factory.convertToPublic(coreObject as CoreENCLayer)!!
            CoreLayerType.FEATURECOLLECTIONLAYER -> FeatureCollectionLayer.Factory.convertToPublic(coreObject as CoreFeatureCollectionLayer)!!
            CoreLayerType.FEATURELAYER -> FeatureLayer.Factory.convertToPublic(coreObject as CoreFeatureLayer)!!
            CoreLayerType.GROUPLAYER -> GroupLayer.Factory.convertToPublic(coreObject as CoreGroupLayer)!!
            CoreLayerType.IMAGETILEDLAYER -> ImageTiledLayer.Factory.convertToPublic(coreObject as CoreImageTiledLayer)!!
            CoreLayerType.INTEGRATEDMESHLAYER -> IntegratedMeshLayer.Factory.convertToPublic(coreObject as CoreIntegratedMeshLayer)!!
            CoreLayerType.KMLLAYER -> KmlLayer.Factory.convertToPublic(coreObject as CoreKMLLayer)!!
            CoreLayerType.MOBILEBASEMAPLAYER -> MobileBasemapLayer.Factory.convertToPublic(coreObject as CoreMobileBasemapLayer)!!
            CoreLayerType.OGC3DTILESLAYER -> Ogc3DTilesLayer.Factory.convertToPublic(coreObject as CoreOGC3DTilesLayer)!!
            CoreLayerType.OPENSTREETMAPLAYER -> OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
            CoreLayerType.POINTCLOUDLAYER -> PointCloudLayer.Factory.convertToPublic(coreObject as CorePointCloudLayer)!!
            CoreLayerType.RASTERLAYER -> RasterLayer.Factory.convertToPublic(coreObject as CoreRasterLayer)!!
            CoreLayerType.SERVICEIMAGETILEDLAYER -> ServiceImageTiledLayer.Factory.convertToPublic(coreObject as CoreServiceImageTiledLayer)!!
            CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer.Factory.convertToPublic(coreObject as CoreSubtypeFeatureLayer)!!
            // Unknown and unsupported layers still get their own wrapper classes instead of
            // falling to the else branch, so they come back as non-null Layer objects.
            CoreLayerType.UNKNOWNLAYER -> UnknownLayer.Factory.convertToPublic(coreObject as CoreUnknownLayer)!!
            CoreLayerType.UNSUPPORTEDLAYER -> UnsupportedLayer.Factory.convertToPublic(coreObject as CoreUnsupportedLayer)!!
            CoreLayerType.WEBTILEDLAYER -> WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
            CoreLayerType.WMSLAYER -> WmsLayer.Factory.convertToPublic(coreObject as CoreWMSLayer)!!
            // Any objectType without a branch here falls to the else below and yields null rather
            // than throwing, which a caller cannot tell apart from a null input.
            CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(coreObject as CoreWMTSLayer)!!
            else -> null
        }
    }
}
