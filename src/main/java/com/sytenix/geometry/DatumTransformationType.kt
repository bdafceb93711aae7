/*
 * Maps native datum transformation type values onto two singleton objects, one for each supported
 * kind, so DatumTransformation.objectType returns fixed instances.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformationType

/** The internal type of a datum transformation object. */
internal sealed class DatumTransformationType(internal val coreDatumTransformationType: CoreDatumTransformationType) {

  object GeographicTransformation : DatumTransformationType(
    CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION)

  object HorizontalVerticalTransformation : DatumTransformationType(
    CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION
  )

  object Factory {

    /**
     * Any native value other than the two listed throws IllegalArgumentException, whereas
     * DatumTransformationFactory.convertToPublic returns null for an unlisted type.
     */
    fun convertToPublic(coreDatumTransformationType: CoreDatumTransformationType): DatumTransformationType {
      return when (coreDatumTransformationType) {
        CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION -> GeographicTransformation
        CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION -> HorizontalVerticalTransformation
        else -> throw IllegalArgumentException("Could not convert internal CoreDatumTransformationType enum value to public type.")
      }
    }
  }
}
