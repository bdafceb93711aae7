package com.sytenix.mapping.featureforms

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreIsEditableChangedCallbackListener
import com.sytenix.internal.jni.CoreUtilityAssociationsFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.utilitynetworks.UtilityAssociationsFilter
import com.sytenix.utilitynetworks.UtilityAssociationsFilterResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * The UtilityAssociationsFormElement is used to show associations to a feature.
 */
public class UtilityAssociationsFormElement internal constructor(
    internal val coreUtilityAssociationsFormElement: CoreUtilityAssociationsFormElement,
    addToCache: Boolean
) : FormElement(coreUtilityAssociationsFormElement) {

    internal object Factory : WrapperCachingFactory<CoreUtilityAssociationsFormElement, UtilityAssociationsFormElement>(::UtilityAssociationsFormElement)

    /**
     * Fetches [UtilityAssociationsFilterResult]s and assigns them to their respective filters,
     * which can be retrieved using the associationFilters property.
     */
    public suspend fun fetchAssociationsFilterResults(): Result<Unit> {
        val result: Result<Unit> = runCatching {
            val taskWrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreUtilityAssociationsFormElement.fetchAssociationsFilterResultsAsync()
            )!!
            // Suspends until the core task completes. Its failure becomes the returned Result.
            taskWrapper.await()
        }
        // Cancellation is propagated instead of being wrapped in the result
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Returns a list of [UtilityAssociationsFilters][UtilityAssociationsFilter].
     */
    public val associationFilters: List<UtilityAssociationsFilter>
        get() = coreUtilityAssociationsFormElement.associationFilters.convertToPublic()

    /**
     * Returns a list of [UtilityAssociationsFilterResults][UtilityAssociationsFilterResult]
     * corresponding to this form element's associations filters.
     */
    public val associationsFilterResults: List<UtilityAssociationsFilterResult>
        get() = coreUtilityAssociationsFormElement.associationsFilterResults.convertToPublic()

    /**
     * Indicates whether the data in this element can be edited.
     */
    private val _isEditable = MutableStateFlow(coreUtilityAssociationsFormElement.isEditable)
    /**
     * Starts from the core value read at construction. Later changes arrive only through the
     * callback below.
     */
    public val isEditable: StateFlow<Boolean> = _isEditable.asStateFlow()

    /**
     * Adapter to convert callback invocation to flow emissions for [isEditable].
     */
    private val isEditableChangedCallbackListener = CoreIsEditableChangedCallbackListener { isEditable ->
        _isEditable.value = isEditable
    }

    init {
        // Registers this wrapper against its core object only when requested.
        if (addToCache) {
            Factory.cache(coreUtilityAssociationsFormElement, this)
        }
        // Registered after both properties above are initialized, so a callback never writes to an
        // uninitialized flow. Runs after the cache step.
        coreUtilityAssociationsFormElement.setIsEditableChangedCallback(isEditableChangedCallbackListener)
    }
}
