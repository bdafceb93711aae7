package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGeoViewType

/**
 * Specifies the type of a concrete sub-class of
 * [GeoView][com.sytenix.mapping.view.GeoView].
 *
 */
public sealed class GeoViewType(internal val coreGeoViewType: CoreGeoViewType) {
  
  /**
   * Type for a [MapView][com.sytenix.mapping.view.MapView].
   *
   */
  public object MapView : GeoViewType(CoreGeoViewType.MAPVIEW)
  
  /**
   * Type for a [SceneView][com.sytenix.mapping.view.SceneView].
   *
   */
  public object SceneView : GeoViewType(CoreGeoViewType.SCENEVIEW)
  
  /**
   * Type for an unknown [GeoView][com.sytenix.mapping.view.GeoView].
   *
   */
  public object Unknown : GeoViewType(CoreGeoViewType.UNKNOWN)
  
  internal object Factory {
    
    /**
     * Maps each core enum value to its singleton object, so callers can compare the result by
     * identity. Any other core value throws IllegalArgumentException rather than falling back to
     * Unknown.
     */
    fun convertToPublic(coreGeoViewType: CoreGeoViewType): GeoViewType =
      when (coreGeoViewType) {
        CoreGeoViewType.MAPVIEW -> MapView
        CoreGeoViewType.SCENEVIEW -> SceneView
        CoreGeoViewType.UNKNOWN -> Unknown
        else -> throw IllegalArgumentException("Could not convert internal CoreGeoViewType enum value to public type.")
      }
  }
}
