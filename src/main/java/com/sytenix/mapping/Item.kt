package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.geometry.Envelope
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreItem
import com.sytenix.internal.jni.CoreLocalItem
import com.sytenix.internal.jni.CorePortalItem
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * An item: a portal item or a local item, with the properties both kinds share.
 */
public sealed class Item(internal val coreItem: CoreItem) {

    /** The identifier of the item. */
    public var itemId: String
        get() = coreItem.itemId
        set(value) {
            coreItem.itemId = value
        }

    /** The name of the item (its file name, for items with a file). */
    public val name: String
        get() = coreItem.name

    /** The title of the item. */
    public var title: String
        get() = coreItem.title
        set(value) {
            coreItem.title = value
        }

    /** The description of the item. */
    public var description: String
        get() = coreItem.description
        set(value) {
            coreItem.description = value
        }

    private var _tags: MutableList<String>? = null

    /** The tags of the item; changes to the list are kept with the item. */
    public val tags: MutableList<String>
        get() = _tags ?: coreItem.tags.convertToPublic<String>().also { _tags = it }

    private var _typeKeywords: MutableList<String>? = null

    /** The type keywords of the item; changes to the list are kept with the item. */
    public val typeKeywords: MutableList<String>
        get() = _typeKeywords ?: coreItem.typeKeywords.convertToPublic<String>().also { _typeKeywords = it }

    /** The thumbnail image set on the item, sent with it when it is added or updated. */
    public var thumbnail: BitmapDrawable? = null

    private var _extent: Envelope? = null

    /** The extent of the item's content, or null if it has none. */
    public var extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreItem.extent).also { _extent = it }
        set(value) {
            _extent = value
            coreItem.extent = value?.coreEnvelope
        }

    /** Writes the item's properties back where the item is kept. */
    public abstract suspend fun updateItemProperties(): Result<Unit>

    /** Converts a core item to its kind: a portal item or a local item. */
    public object Factory : ArcGISFactory<CoreItem, Item>() {
        override fun convertToPublic(coreObject: CoreItem?): Item? = when (coreObject) {
            null -> null
            is CorePortalItem -> PortalItem.Factory.convertToPublic(coreObject)
            is CoreLocalItem -> LocalItem.Factory.convertToPublic(coreObject)
            else -> null
        }
    }
}
