/*
 * Mirrors the core sublayer source type enum as a sealed class with one singleton object per
 * value. Each object holds its core counterpart, so a public value can be turned back into the
 * core one. Factory maps the other way, and SublayerSource.objectType reads through it.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSourceType

/**
 * An enum for the SublayerSource's subclasses.
 */
public sealed class SublayerSourceType(
  internal val coreSublayerSourceType: CoreSublayerSourceType,
) {
  /**
   * See [MapSublayerSource].
   */
  public object MapSublayerSource : SublayerSourceType(CoreSublayerSourceType.MAPSUBLAYERSOURCE)
  /**
   * See [TableQuerySublayerSource].
   */
  public object TableQuerySublayerSource :
    SublayerSourceType(CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE)
  /**
   * See [TableJoinSublayerSource].
   */
  public object TableJoinSublayerSource :
    SublayerSourceType(CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE)
  /**
   * See [TableSublayerSource].
   */
  public object TableSublayerSource :
    SublayerSourceType(CoreSublayerSourceType.TABLESUBLAYERSOURCE)
  /**
   * See [RasterSublayerSource].
   */
  public object RasterSublayerSource :
    SublayerSourceType(CoreSublayerSourceType.RASTERSUBLAYERSOURCE)
  /**
   * Unknown SublayerSourceType.
   */
  public object Unknown : SublayerSourceType(CoreSublayerSourceType.UNKNOWN)

  internal object Factory {
    fun convertToPublic(
      coreSublayerSourceType: CoreSublayerSourceType
    ): SublayerSourceType {
      // Every listed core value maps to a singleton, so a result can be compared by identity. Any
      // core value outside these six throws IllegalArgumentException instead of returning null,
      // unlike SublayerSourceFactory's else branch.
      return when (coreSublayerSourceType) {
        CoreSublayerSourceType.MAPSUBLAYERSOURCE -> MapSublayerSource
        CoreSublayerSourceType.TABLEQUERYSUBLAYERSOURCE -> TableQuerySublayerSource
        CoreSublayerSourceType.TABLEJOINSUBLAYERSOURCE -> TableJoinSublayerSource
        CoreSublayerSourceType.TABLESUBLAYERSOURCE -> TableSublayerSource
        CoreSublayerSourceType.RASTERSUBLAYERSOURCE -> RasterSublayerSource
        // UNKNOWN gets its own public object here, while SublayerSourceFactory has no branch for
        // it and returns null.
        CoreSublayerSourceType.UNKNOWN -> Unknown
        else ->
          throw IllegalArgumentException(
            "Could not convert internal CoreSublayerSourceType enum value to public type."
          )
      }
    }
  }
}
