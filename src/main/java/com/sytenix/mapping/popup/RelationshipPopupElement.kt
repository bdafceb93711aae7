package com.sytenix.mapping.popup

import com.sytenix.data.OrderBy
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element allowing for the display of related records.
 */
public class RelationshipPopupElement internal constructor(
    internal val coreRelationshipPopupElement: CoreRelationshipPopupElement
) : PopupElement(coreRelationshipPopupElement) {

    /** Constructs a `RelationshipPopupElement` with the specified relationship ID.
     * @param relationshipId The unique identifier for the relationship.
     */
    public constructor(relationshipId: Long): this(CoreRelationshipPopupElement(relationshipId))

    /** Description displayed for the popup element.
     */
    public var description: String
        get() = coreRelationshipPopupElement.getDescription()
        set(value) {
            // Each setter writes straight to the core element and keeps no local copy. The getters
            // always read the current core value.
            coreRelationshipPopupElement.setDescription(value)
        }

    /** Number of related records to display.
     */
    public var displayCount: Int
        get() = coreRelationshipPopupElement.getDisplayCount()
        set(value) {
            coreRelationshipPopupElement.setDisplayCount(value)
        }

    /** An ordered list of sorting options (`OrderBy` objects) used to sort
     * the related records in the popup element.
     */
    private lateinit var _orderByFields: MutableListImpl<OrderBy>
    /**
     * The core collection is converted on first access and cached. Every later call returns that
     * same instance. It is typed as a read-only List, though the backing object is a
     * MutableListImpl.
     */
    public val orderByFields: List<OrderBy>
        get() {
            // A lateinit property cannot hold null, so the isInitialized check decides whether the
            // conversion still needs to run.
            if (!::_orderByFields.isInitialized) {
                _orderByFields = coreRelationshipPopupElement.getOrderByFields().convertToPublic<OrderBy>()
            }
            return _orderByFields
        }

    /** The ID of the relationship used to establish the relationship between the origin and destination feature tables.
     */
    public val relationshipId: Long
        get() = coreRelationshipPopupElement.getRelationshipId()

    /** Title displayed for the popup element.
     */
    public var title: String
        get() = coreRelationshipPopupElement.getTitle()
        set(value) {
            coreRelationshipPopupElement.setTitle(value)
        }

    /**
     * The Factory wraps existing core elements through the internal constructor, which skips
     * creating a new core relationship element.
     */
    public object Factory :
        WrappingFactory<CoreRelationshipPopupElement, RelationshipPopupElement>(::RelationshipPopupElement)
}
