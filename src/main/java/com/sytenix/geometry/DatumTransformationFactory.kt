/*
 * Builds the public subclass that matches a native datum transformation's object type by passing
 * it to that subclass's factory, which yields a GeographicTransformation or
 * HorizontalVerticalTransformation.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation
import com.sytenix.internal.jni.CoreDatumTransformationType
import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.wrapping.ArcGISFactory

public open class DatumTransformationFactory : ArcGISFactory<CoreDatumTransformation, DatumTransformation>() {
  override fun convertToPublic(coreObject: CoreDatumTransformation?): DatumTransformation? {
    return coreObject?.let {
      // A null input, or an object type other than the two listed, yields null, and each cast
      // depends on the object type matching the native class.
      when (coreObject.objectType) {
        CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION -> GeographicTransformation.Factory.convertToPublic(coreObject as CoreGeographicTransformation)!!
        CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION -> HorizontalVerticalTransformation.Factory.convertToPublic(coreObject as CoreHorizontalVerticalTransformation)!!
        else -> null
      }
    }
  }
}
