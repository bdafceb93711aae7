package com.sytenix.mapping.view.geometryeditor

import com.sytenix.data.FeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSnapRules
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.utilitynetworks.UtilityAssetType
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException

/**
 * Represents the snap rules for a utility network feature being edited.
 */
public class SnapRules internal constructor(
  internal val coreSnapRules: CoreSnapRules
) {
  /**
   * Wraps an existing CoreSnapRules through the internal constructor.
   */
  internal object Factory : WrappingFactory<CoreSnapRules, SnapRules>(
    ::SnapRules
  )

  /**
   * Returns the snap rule behavior for the specified [source].
   *
   * @param source the target snap source.
   * @return a SnapRuleBehavior.
   */
  public fun getRuleBehavior(source: SnapSource): SnapRuleBehavior {
    /**
     * Throws IllegalArgumentException if the core returns a behavior outside the three known
     * values.
     */
    return SnapRuleBehavior.Factory.convertToPublic(coreSnapRules.getRuleBehavior(source.coreElement))
  }

  public companion object {
    /**
     * Creates a SnapRules object from the specified [UtilityNetwork] and [UtilityAssetType] of the feature being edited.
     *
     * @param utilityNetwork the utility network that contains the feature being edited.
     * @param assetType the asset type of the feature being edited.
     * @return a [Result] holding the SnapRules object or the failure.
     */
    public suspend fun create(utilityNetwork: UtilityNetwork, assetType: UtilityAssetType): Result<SnapRules> {
      // runCatching catches every throwable, including CancellationException, so cancellation has
      // to be picked out of the result below.
      val result = runCatching {
        val coreJob = CoreSnapRules.createFromAssetTypeAsync(utilityNetwork.coreUtilityNetwork, assetType.coreUtilityAssetType)
        // A null wrapper raises NullPointerException here, which runCatching turns into a failed
        // Result.
        val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreJob)!!
        taskWrapper.await { coreElement ->
          Factory.convertToPublic(coreElement.valueAsSnapRules)!!
        }
      }
      // Cancellation is rethrown rather than returned as a failure.
      val exception = result.exceptionOrNull()
      // Cancellation has to propagate so the caller's coroutine stops. Returned inside a Result,
      // it would be swallowed as an ordinary failure.
      if (exception is CancellationException) {
        throw exception
      }
      return result
    }

    /**
     * Creates a SnapRules object from the specified [UtilityNetwork], [FeatureTable] and set of attributes of the feature being edited.
     *
     * @param utilityNetwork the utility network that contains the feature being edited.
     * @param featureTable the feature table of the feature being edited.
     * @param attributes attributes for the feature being edited.
     * @return a [Result] holding the SnapRules object or the failure.
     */
    public suspend fun create(
      utilityNetwork: UtilityNetwork,
      featureTable: FeatureTable,
      attributes: Map<String, Any>
    ): Result<SnapRules> {
      val result = runCatching {
        // Attributes go to the core as a dictionary with string keys and variant values.
        val coreJob = CoreSnapRules.createFromAttributesAsync(utilityNetwork.coreUtilityNetwork, featureTable.coreFeatureTable, attributes.createCoreDictionary(
          CoreElementType.STRING,
          CoreElementType.VARIANT,
        ))
        val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(coreJob)!!
        taskWrapper.await { coreElement ->
          Factory.convertToPublic(coreElement.valueAsSnapRules)!!
        }
      }
      // Cancellation is rethrown rather than returned as a failure.
      val exception = result.exceptionOrNull()
      // Same handling as the asset-type overload: cancellation propagates, and every other error
      // stays in the Result.
      if (exception is CancellationException) {
        throw exception
      }
      return result
    }
  }
}
