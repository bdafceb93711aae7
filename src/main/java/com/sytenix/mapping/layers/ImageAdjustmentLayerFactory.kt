/*
 * Wraps a core image-adjustment layer handle in its public layer type, choosing the type from the
 * handle's reported layer type. Each of the ten recognised types is cast to its specific core
 * class and passed to that class's own factory. A null handle yields null, and so does any other
 * layer type.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageAdjustmentLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreRasterLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

public class ImageAdjustmentLayerFactory : ArcGISFactory<CoreImageAdjustmentLayer, ImageAdjustmentLayer>() {
  override fun convertToPublic(coreObject: CoreImageAdjustmentLayer?): ImageAdjustmentLayer? = coreObject?.run {
    // objectType must match the handle's runtime class, or the cast in the chosen branch throws
    // ClassCastException; each !! turns a null from the subtype factory into a
    // NullPointerException.
    when (coreObject.objectType) {
      CoreLayerType.ARCGISMAPIMAGELAYER ->
        ArcGISMapImageLayer.Factory.convertToPublic(coreObject as CoreArcGISMapImageLayer)!!
      CoreLayerType.ARCGISTILEDLAYER ->
        ArcGISTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISTiledLayer)!!
      CoreLayerType.BINGMAPSLAYER -> BingMapsLayer.Factory.convertToPublic(
        coreObject as CoreBingMapsLayer
      )!!
      // This branch goes through ImageTiledLayer.Factory, which checks the same type again and
      // ends in CustomTiledLayer.Factory.
      CoreLayerType.IMAGETILEDLAYER ->
        ImageTiledLayer.Factory.convertToPublic(coreObject as CoreImageTiledLayer)!!
      CoreLayerType.OPENSTREETMAPLAYER ->
        OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
      CoreLayerType.RASTERLAYER ->
        RasterLayer.Factory.convertToPublic(coreObject as CoreRasterLayer)!!
      CoreLayerType.SERVICEIMAGETILEDLAYER ->
        ServiceImageTiledLayer.Factory.convertToPublic(coreObject as CoreServiceImageTiledLayer)!!
      CoreLayerType.WEBTILEDLAYER ->
        WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
      CoreLayerType.WMSLAYER -> WmsLayer.Factory.convertToPublic(
        coreObject as CoreWMSLayer
      )!!
      CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(
        coreObject as CoreWMTSLayer
      )!!
      else -> null
    }
  }
}
