package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeature
import com.sytenix.internal.jni.CoreUtilityAssociationResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility association result contains information about an associated feature,
 * and the association that connects it to another feature.
 */
public class UtilityAssociationResult
internal constructor(internal val coreUtilityAssociationResult: CoreUtilityAssociationResult) {

  // Wrapped on first read and then reused, so later reads return the same instance. With no
  // locking, two threads reading first at once may each wrap. The !! throws if conversion yields
  // null.
  private val _associatedFeature: ArcGISFeature by lazy(LazyThreadSafetyMode.NONE) {
    ArcGISFeature.Factory.convertToPublic(coreUtilityAssociationResult.associatedFeature)!!
  }

  /** The associated feature of the result. */
  public val associatedFeature: ArcGISFeature
    get() = _associatedFeature

  // Same unlocked, wrap-once caching as the feature; throws if conversion yields null.
  private val _association: UtilityAssociation by lazy(LazyThreadSafetyMode.NONE) {
    UtilityAssociation.Factory.convertToPublic(coreUtilityAssociationResult.association)!!
  }

  /** The desired association. */
  public val association: UtilityAssociation
    get() = _association

  internal object Factory :
    WrappingFactory<CoreUtilityAssociationResult, UtilityAssociationResult>(
      ::UtilityAssociationResult
    )
}
