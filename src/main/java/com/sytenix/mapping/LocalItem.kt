package com.sytenix.mapping

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException

/**
 * A wrapper class for a Local Item.
 */
public class LocalItem(internal val coreLocalItem: CoreLocalItem, addToCache: Boolean): Item(coreLocalItem) {

    /**
     * The addToCache flag decides whether this new wrapper is registered with the caching factory
     * for its core item.
     */
    init {
        if(addToCache){
            LocalItem.Factory.cache(coreLocalItem, this)
        }
    }

    /**
     * The Original PortalItemId property assigned to this item.
     */
    public var originalPortalItemId: String
        get() = coreLocalItem.originalPortalItemId
        set(value) {
            coreLocalItem.originalPortalItemId = value
        }

    /**
     * The Path to the data contained by this Local item.
     */
    public var path: String?
        get() = coreLocalItem.path
        set(value) {
            coreLocalItem.path = value
        }

    /**
     * The URL of the portal.
     */
    public val portalUrl: String?
        get() = coreLocalItem.portalURL

    /**
     * The type of data associated with this item.
     */
    public var type: LocalItemType
        get() = LocalItemType.Factory.convertToPublic(coreLocalItem.type)
        set(value) {
            // Only the core value stored on the chosen object is written, so reads map back
            // through Factory.
            coreLocalItem.type = value.coreLocalItemType
        }

    /**
     * Asynchronously updates the properties of this item
     */
    override suspend fun updateItemProperties(): Result<Unit> =
        runCatching {
            // The `!!` throws if conversion yields null; runCatching then returns that as a
            // failure. Only cancellation escapes.
            CoreTaskWrapper.Factory.convertToPublic(this.coreLocalItem.updateItemPropertiesAsync())!!.await<Unit>()
        }.onFailure {
            // Cancellation is propagated instead of being returned as a failure.
            if (it is CancellationException) throw it
        }

    /**
     * The factory builds instances through the two-argument constructor above.
     */
    public object Factory: WrapperCachingFactory<CoreLocalItem, LocalItem>(::LocalItem)
}
