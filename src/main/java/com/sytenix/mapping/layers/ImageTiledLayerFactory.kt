/*
 * Picks the public tiled-layer wrapper for a core tiled layer from its reported layer type. Each
 * of the seven recognised types is cast to its specific core class and passed to that type's own
 * factory. A null input yields null, and so does any other type. The class is open, and
 * ImageTiledLayer.Factory extends it.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ImageTiledLayerFactory : ArcGISFactory<CoreImageTiledLayer, ImageTiledLayer>() {
  override fun convertToPublic(coreObject: CoreImageTiledLayer?): ImageTiledLayer? =
    coreObject?.run {
      // If objectType disagrees with the handle's class, the cast in that branch throws, and each
      // !! throws when the subtype factory returns null.
      when (coreObject.objectType) {
        CoreLayerType.ARCGISTILEDLAYER ->
          ArcGISTiledLayer.Factory.convertToPublic(coreObject as CoreArcGISTiledLayer)!!
        CoreLayerType.BINGMAPSLAYER ->
          BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
        // A plain IMAGETILEDLAYER becomes a CustomTiledLayer. No cast is needed because the
        // parameter is already a CoreImageTiledLayer, and there is no !!, so a null from this
        // factory is returned as it is.
        CoreLayerType.IMAGETILEDLAYER ->
          CustomTiledLayer.Factory.convertToPublic(coreObject)
        CoreLayerType.OPENSTREETMAPLAYER ->
          OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
        CoreLayerType.SERVICEIMAGETILEDLAYER ->
          ServiceImageTiledLayer.Factory.convertToPublic(coreObject as CoreServiceImageTiledLayer)!!
        CoreLayerType.WEBTILEDLAYER ->
          WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
        CoreLayerType.WMTSLAYER -> WmtsLayer.Factory.convertToPublic(
          coreObject as CoreWMTSLayer
        )!!
        else -> null
      }
    }
}
