/*
 * Implements FeatureFormSource over a core form source. The definition is converted to its public
 * type on first access and kept in a private field, so later reads return the same instance.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFeatureFormSource

internal class FeatureFormSourceImpl internal constructor(
   internal val coreFeatureFormSource: CoreFeatureFormSource,
) : FeatureFormSource {

   private var _featureFormDefinition: FeatureFormDefinition? = null

   override val featureFormDefinition: FeatureFormDefinition get() {
      return _featureFormDefinition ?: run {
         val featureFormDefinition = FeatureFormDefinition.Factory.convertToPublic(coreFeatureFormSource.featureFormDefinition)!!
         _featureFormDefinition = featureFormDefinition
         featureFormDefinition
      }
   }

}
