package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation

/**
 * A DatumTransformation is a base class that is used for selecting the type of
 * transformation to apply when projecting geometries.
 */
public sealed class DatumTransformation(
  internal val coreDatumTransformation: CoreDatumTransformation,
) {
  /**
   * These caches are filled on the first read of the spatial reference getters. A null conversion
   * result is not cached, so it is converted again on every read.
   */
  private var _inputSpatialReference: SpatialReference? = null
  private var _outputSpatialReference: SpatialReference? = null

  /**
   * Equality is decided by the wrapped core objects, so two wrappers around equal core
   * transformations compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other is DatumTransformation) {
      return coreDatumTransformation == other.coreDatumTransformation
    }
    return false
  }

  override fun hashCode(): Int {
    // The hash is derived from the same core object as equals, which keeps equal wrappers in the
    // same hash bucket.
    return coreDatumTransformation.hash.toInt()
  }

  /** The SpatialReference of the input geometry. */
  public val inputSpatialReference: SpatialReference?
    get() = _inputSpatialReference
      ?: SpatialReference.Factory.convertToPublic(coreDatumTransformation.inputSpatialReference)
        .also { _inputSpatialReference = it }

  /**
   * Get the inverse datum transformation if it exists; null, otherwise.
   */
  public val inverseOrNull: DatumTransformation?
    get() = try {
      // Any throwable, including the NullPointerException from !! on a missing inverse, is caught
      // and returned as null.
      Factory.convertToPublic(coreDatumTransformation.inverse)!!
    } catch (e: Throwable) {
      null
    }

  /** The name of the DatumTransformation. */
  public val name: String
    get() = coreDatumTransformation.name

  /** The output SpatialReference of the project operation. */
  public val outputSpatialReference: SpatialReference?
    get() = _outputSpatialReference
      ?: SpatialReference.Factory.convertToPublic(coreDatumTransformation.outputSpatialReference)
        .also { _outputSpatialReference = it }

  /**
   * The type of the DatumTransformation, either GeographicTransformation or
   * HorizontalVerticalTransformation.
   */
  internal val objectType: DatumTransformationType
    get() = DatumTransformationType.Factory.convertToPublic(coreDatumTransformation.objectType)

  /**
   * True if projection engine is missing files needed for projection.
   */
  public val isMissingProjectionEngineFiles: Boolean
    get() = coreDatumTransformation.isMissingProjectionEngineFiles

  /**
   * This is a public factory that chooses the concrete subtype from the core object's type.
   */
  public object Factory : DatumTransformationFactory()
}
