/*
 * Converts a core sublayer source into the public SublayerSource subclass that matches its
 * objectType, and leaves construction to that subclass's own factory. The five handled types match
 * the five subclasses named in SublayerSource's documentation. SublayerSource.Factory is the
 * instance that exposes this conversion.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapSublayerSource
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.jni.CoreSublayerSource
import com.sytenix.internal.jni.CoreSublayerSourceType
import com.sytenix.internal.jni.CoreTableJoinSublayerSource
import com.sytenix.internal.jni.CoreTableQuerySublayerSource
import com.sytenix.internal.jni.CoreTableSublayerSource
import com.sytenix.internal.wrapping.ArcGISFactory

/** Factory class to create instances of [SublayerSource]. */
internal open class SublayerSourceFactory :
  ArcGISFactory<CoreSublayerSource, SublayerSource>() {

  override fun convertToPublic(
    coreObject: CoreSublayerSource?
  ): SublayerSource? {
    // A null core object yields null rather than an exception.
    if (coreObject == null) return null
    // Dispatch uses the raw core enum, not SublayerSourceType, so UNKNOWN falls to the else branch
    // and gives null here. Each cast assumes objectType agrees with the core class, or it throws
    // ClassCastException, and a null sub-factory result throws NullPointerException.
    return when (coreObject.objectType) {
      CoreSublayerSourceType.MAPSUBLAYERSOURCE ->
        MapSublayerSource.Factory.convertToPublic(coreObject as CoreMapSublayerSource)!!
      CoreSublayerSourceType.RASTERSUBLAYERSOURCE ->
        RasterSublayerSource.Factory.convertToPublic(coreObject as CoreRasterSublayerSource)!!
      CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE ->
        TableJoinSublayerSource.Factory.convertToPublic(coreObject as CoreTableJoinSublayerSource)!!
      CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE ->
        TableQuerySublayerSource.Factory.convertToPublic(coreObject as CoreTableQuerySublayerSource)!!
      CoreSublayerSourceType.TABLESUBLAYERSOURCE ->
        TableSublayerSource.Factory.convertToPublic(coreObject as CoreTableSublayerSource)!!
      else -> null
    }
  }
}
