package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreServiceImageTiledLayer

/**
 * A service image tiled layer loads images from web-based data source. It is a super
 * class of several classes including WebTiledLayer, BingMapsLayer and OpenStreetMapLayer.
 */
public sealed class ServiceImageTiledLayer(internal val coreServiceImageTiledLayer: CoreServiceImageTiledLayer) :
  ImageTiledLayer(coreServiceImageTiledLayer) {

  /**
   * The core clone goes through the factory, and the factory result is asserted non-null.
   * Cloning a layer whose type the factory does not map throws NullPointerException.
   */
  override fun clone(): ServiceImageTiledLayer =
    Factory.convertToPublic(coreServiceImageTiledLayer.clone())!!

  public object Factory : ServiceImageTiledLayerFactory()
}
