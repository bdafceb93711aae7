package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/** Parameters used to query for named trace configurations.
 */
public class UtilityNamedTraceConfigurationQueryParameters internal constructor(
    internal val coreUtilityNamedTraceConfigurationQueryParameters: CoreUtilityNamedTraceConfigurationQueryParameters
) {

    /**
     * Starts from a new core parameters object, so the four filter lists begin as that object
     * provides them.
     */
    public constructor() : this(CoreUtilityNamedTraceConfigurationQueryParameters())

    // Public list wrappers, created on first access and reused afterwards.
    private lateinit var _creators: MutableListImpl<String>
    /**
     * Each wrapper is made once on first access and then returned on every later read, so callers
     * of one property all share the same list instance.
     */
    private lateinit var _globalIds: MutableListImpl<Guid>
    private lateinit var _names: MutableListImpl<String>
    private lateinit var _tags: MutableListImpl<String>

    /** Optional filter to include only named trace configurations with a name that is in the list.
     */
    public val names: List<String>
        get() {
            // First access is not synchronized. Concurrent first reads may each build a wrapper,
            // and the last assignment is the one kept.
            if (::_names.isInitialized) return _names
            _names = coreUtilityNamedTraceConfigurationQueryParameters.names.convertToPublic()
            return _names
        }

    /** Optional filter results to include features with a global ID in the given list.
     */
    public val globalIds: List<Guid>
        get() {
            // Same first-access caching as names, for globalIds.
            if (::_globalIds.isInitialized) return _globalIds
            _globalIds = coreUtilityNamedTraceConfigurationQueryParameters.globalIds.convertToPublic()
            return _globalIds
        }

    /** Optional filter results to include features with a creator in the given list.
     */
    public val creators: List<String>
        get() {
            // Same first-access caching as names, for creators.
            if (::_creators.isInitialized) return _creators
            _creators = coreUtilityNamedTraceConfigurationQueryParameters.creators.convertToPublic()
            return _creators
        }

    /** Optional filter results to include features with a tag in the given list.
     */
    public val tags: List<String>
        get() {
            // Same first-access caching as names, for tags.
            if (::_tags.isInitialized) return _tags
            _tags = coreUtilityNamedTraceConfigurationQueryParameters.tags.convertToPublic()
            return _tags
        }

    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfigurationQueryParameters, UtilityNamedTraceConfigurationQueryParameters>(
        ::UtilityNamedTraceConfigurationQueryParameters
    )
}
