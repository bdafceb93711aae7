/*
 * Turns a core service image tiled layer into its public wrapper by switching on the core object's
 * layer type and handing it to the matching subclass factory. Null input, or any layer type not
 * listed, yields null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreBingMapsLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreOpenStreetMapLayer
import com.sytenix.internal.jni.CoreServiceImageTiledLayer
import com.sytenix.internal.jni.CoreWebTiledLayer
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory class to create instances of [ServiceImageTiledLayer].
 */
public open class ServiceImageTiledLayerFactory :
  ArcGISFactory<CoreServiceImageTiledLayer, ServiceImageTiledLayer>() {

  override fun convertToPublic(
    coreObject: CoreServiceImageTiledLayer?
  ): ServiceImageTiledLayer? {
    if (coreObject == null) return null
    // Each branch casts to the core class for that type and asserts the sub-factory result
    // non-null. For example, a WEBTILEDLAYER object becomes a CoreWebTiledLayer wrapped by
    // WebTiledLayer.Factory, and a null from that factory throws NullPointerException.
    return when (coreObject.objectType) {
      CoreLayerType.BINGMAPSLAYER ->
        BingMapsLayer.Factory.convertToPublic(coreObject as CoreBingMapsLayer)!!
      CoreLayerType.OPENSTREETMAPLAYER ->
        OpenStreetMapLayer.Factory.convertToPublic(coreObject as CoreOpenStreetMapLayer)!!
      CoreLayerType.WEBTILEDLAYER ->
        WebTiledLayer.Factory.convertToPublic(coreObject as CoreWebTiledLayer)!!
      else -> null
    }
  }
}
