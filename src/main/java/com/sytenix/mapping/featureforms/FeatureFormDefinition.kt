/*
 * Wraps a core feature form definition and exposes its title and description. When addToCache is
 * true, the instance registers itself with the caching Factory during construction, so later
 * conversions of the same core object can return it.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreFeatureFormDefinition
import com.sytenix.internal.wrapping.WrapperCachingFactory

public class FeatureFormDefinition internal constructor(
   internal val coreFeatureFormDefinition: CoreFeatureFormDefinition,
   addToCache: Boolean,
) {

   init {
      if (addToCache) {
         Factory.cache(coreFeatureFormDefinition, this)
      }
   }

   public val description: String
      get() = coreFeatureFormDefinition.description

   public val title: String
      get() = coreFeatureFormDefinition.title

   internal object Factory : WrapperCachingFactory<CoreFeatureFormDefinition, FeatureFormDefinition>(::FeatureFormDefinition)
}
