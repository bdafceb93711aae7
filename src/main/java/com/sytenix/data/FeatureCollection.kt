package com.sytenix.data

import android.graphics.drawable.BitmapDrawable
import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollection
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.Item
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType

/**
 * A feature collection is a set of one [table][FeatureCollectionTable] or more tables.
 *
 * A feature collection can be created empty, from an [Item], from a set of tables, or from a JSON string.
 * It can be loaded, serialized to JSON, and saved to a portal.
 */
public class FeatureCollection internal constructor(
    internal val coreFeatureCollection: CoreFeatureCollection
) : JsonSerializable by JsonSerializableImpl(coreFeatureCollection),
    Loadable by LoadableImplWithCore(coreFeatureCollection) {

    /**
     * Creates an empty feature collection.
     */
    public constructor() : this(CoreFeatureCollection())

    /**
     * Creates a feature collection from an item.
     *
     * @param item The item.
     */
    public constructor(item: Item) : this(CoreFeatureCollection(item.coreItem)) {
        // The wrapper passed in is cached so the item getter returns this same instance instead of
        // wrapping the core item again.
        _item = item
    }

    /**
     * Constructs a feature collection with the specified tables.
     *
     * @param featureCollectionTables The feature collection tables to add to the feature collection.
     */
    public constructor(featureCollectionTables: Iterable<FeatureCollectionTable>) : this(
        CoreFeatureCollection(
            featureCollectionTables.createCoreVector(
                CoreElementType.FEATURECOLLECTIONTABLE
            )
        )
    )

    /**
     * Item associated with the [FeatureCollection] feature collection.
     *
     * Using the constructor to create a [FeatureCollection] from an existing [PortalItem] will make
     * this property return that same item.
     *
     * Save and SaveAs operations may set this property to a new [PortalItem].
     */
    public var item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreFeatureCollection.item).also { _item = it }
        set(value) {
            // The cache and the core item are set together so the getter and the core object
            // agree; null clears both.
            _item = value
            coreFeatureCollection.item = value?.coreItem
        }
    /**
     * While this holds null, each read of item asks the core object again.
     */
    private var _item: Item? = null

    /**
     * The tables of the feature collection.
     */
    public val tables: MutableList<FeatureCollectionTable>
        get() {
            // The list is converted on first access and the same instance is returned afterwards,
            // so every caller edits one wrapper.
            val _tablesTmp = _tables
            return if (_tablesTmp != null) {
                _tablesTmp
            } else {
                val tmp = coreFeatureCollection.tables.convertToPublic<FeatureCollectionTable>()
                _tables = tmp
                tmp
            }
        }
    private var _tables: MutableListImpl<FeatureCollectionTable>? = null

    /**
     * Unknown JSON data coming from a JSON template.
     */
    internal val unknownJson: MutableMap<String, Any?>
        get() {
            // Converted once and cached, like the tables list.
            val _unknownJsonTmp = _unknownJson
            return if (_unknownJsonTmp != null) {
                _unknownJsonTmp
            } else {
                val tmp = coreFeatureCollection.unknownJSON.convertToPublic<String, Any?>()
                _unknownJson = tmp
                tmp
            }
        }
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Unsupported JSON data coming from a JSON template.
     */
    internal val unsupportedJson: MutableMap<String, Any?>
        get() {
            // Converted once and cached, like the tables list.
            val _unsupportedJsonTmp = _unsupportedJson
            return if (_unsupportedJsonTmp != null) {
                _unsupportedJsonTmp
            } else {
                val tmp = coreFeatureCollection.unsupportedJSON.convertToPublic<String, Any?>()
                _unsupportedJson = tmp
                tmp
            }
        }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Saves the feature collection to its item on the portal.
     *
     * [Item] must be an instance of [PortalItem].
     *
     * @see item
     */
    public suspend fun save(): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
        // Both checks run before any load, so a missing or non-portal item fails without loading.
        check(item != null) { "This FeatureCollection.item property must not be null." }
        check(item is PortalItem) { "This FeatureCollection.item property must be of type PortalItem." }
        // Only loads when not already loaded; a load failure is rethrown and stops the save.
        if (loadStatus.value != LoadStatus.Loaded) {
            load().getOrThrow()
        }
        // A null item would already have failed the check above, but the cast result is nullable,
        // so this branch gives it a clear error.
        when (val pItem = item as PortalItem?) {
            null -> error("This FeatureCollection.item property must not be null.")
            else -> pItem.updateItemProperties().getOrThrow()
        }
    }

    /**
     * Save the feature collection to a new portal item in [portal].
     *
     * The new item gets the [title], [tags], [description] and [thumbnail] passed by the user.
     *
     * The feature collection's [item] property will be set to the new portal item.
     *
     * @param portal the [Portal] to save the feature collection into
     * @param folder the [PortalFolder] to save the feature collection into
     * @param title the new title of the saved item, must not be empty
     * @param description the new description of the saved item
     * @param tags the new tags of the saved item
     * @param thumbnail the new thumbnail of the item
     */
    public suspend fun saveAs(
        portal: Portal,
        folder: PortalFolder?,
        title: String,
        description: String,
        tags: Iterable<String>,
        thumbnail: BitmapDrawable?
    ): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {

        // The title is checked before any loading, so an empty title fails without network work.
        require(title.isNotEmpty()) { "Title argument must not be empty." }
        if (loadStatus.value != LoadStatus.Loaded) {
            load().getOrThrow()
        }
        // The portal is loaded first so that its user is filled in; a portal loaded anonymously
        // leaves it null.
        if (portal.loadStatus.value != LoadStatus.Loaded) {
            portal.load().getOrThrow()
        }
        // Checked before the new item is built, so an anonymous portal fails without creating
        // anything.
        checkNotNull(portal.user) {
            "FeatureCollection cannot be saved to a portal that is loaded anonymously"
        }
        val newItem = PortalItem(portal, PortalItemType.FeatureCollection).also {
            it.title = title
            it.description = description
            it.tags.addAll(tags)
            it.thumbnail = thumbnail
        }
        // Serialized after the load, so the uploaded content reflects the loaded state.
        val content = PortalItemContentParameters.json(toJson())
        val result = checkNotNull(portal.user) {
            "FeatureCollection cannot be saved to a portal that is loaded anonymously"
        }.addPortalItem(
            portalItem = newItem,
            contentParameters = content,
            portalFolder = folder
        )
        // The item is replaced before a failed upload is rethrown.
        item = newItem
        // The item property already points at the new item when this rethrows the upload failure.
        result.getOrThrow()
    }

    public companion object {
        /**
         * Creates a [FeatureCollection] from a JSON string. [load][FeatureCollection.load]
         * must be used to load the item before the layer can be shown.
         * This function returns null if a valid FeatureCollection cannot be created
         * from the given JSON string.
         *
         * @param json The JSON to use to create the FeatureCollection.
         */
        public fun fromJsonOrNull(json: String): FeatureCollection? {
            // Every Throwable from parsing or conversion, not only JSON errors, gives null.
            return try {
                Factory.convertToPublic(CoreFeatureCollection.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    public object Factory : WrappingFactory<CoreFeatureCollection, FeatureCollection>(::FeatureCollection)
}
