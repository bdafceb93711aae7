/*
 * Maps each core spatial relationship value to one public singleton: every object carries its core
 * constant, and Factory.convertToPublic picks the object for a core value through a when with one
 * branch for each of the twelve objects. A new relationship needs both a new object and a new
 * branch, or converting its core value throws.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreSpatialRelationship

/**
 * The spatial relationship a query tests.
 */
public sealed class SpatialRelationship(internal val coreSpatialRelationship: CoreSpatialRelationship) {
    /**
     * Each object keeps its matching core constant in coreSpatialRelationship, so code in this
     * module can hand it straight to the core.
     */
    public object Unknown : SpatialRelationship(CoreSpatialRelationship.UNKNOWN)
    public object Relate : SpatialRelationship(CoreSpatialRelationship.RELATE)
    public object Equals : SpatialRelationship(CoreSpatialRelationship.EQUALS)
    public object Disjoint : SpatialRelationship(CoreSpatialRelationship.DISJOINT)
    public object Intersects : SpatialRelationship(CoreSpatialRelationship.INTERSECTS)
    public object Touches : SpatialRelationship(CoreSpatialRelationship.TOUCHES)
    public object Crosses : SpatialRelationship(CoreSpatialRelationship.CROSSES)
    public object Within : SpatialRelationship(CoreSpatialRelationship.WITHIN)
    public object Contains : SpatialRelationship(CoreSpatialRelationship.CONTAINS)
    public object Overlaps : SpatialRelationship(CoreSpatialRelationship.OVERLAPS)
    public object EnvelopeIntersects : SpatialRelationship(CoreSpatialRelationship.ENVELOPEINTERSECTS)
    public object IndexIntersects : SpatialRelationship(CoreSpatialRelationship.INDEXINTERSECTS)

    /** @suppress */
    public object Factory {
        /** Converts [SpatialRelationship] from [CoreSpatialRelationship]. */
        public fun convertToPublic(coreSpatialRelationship: CoreSpatialRelationship): SpatialRelationship {
            // A core value with no branch falls to else and throws IllegalArgumentException rather
            // than mapping to Unknown; for example TOUCHES returns Touches.
            return when (coreSpatialRelationship) {
                // UNKNOWN maps like any other value, so Unknown is returned only for that exact
                // core constant.
                CoreSpatialRelationship.UNKNOWN -> Unknown
                CoreSpatialRelationship.RELATE -> Relate
                CoreSpatialRelationship.EQUALS -> Equals
                CoreSpatialRelationship.DISJOINT -> Disjoint
                CoreSpatialRelationship.INTERSECTS -> Intersects
                CoreSpatialRelationship.TOUCHES -> Touches
                CoreSpatialRelationship.CROSSES -> Crosses
                CoreSpatialRelationship.WITHIN -> Within
                CoreSpatialRelationship.CONTAINS -> Contains
                CoreSpatialRelationship.OVERLAPS -> Overlaps
                CoreSpatialRelationship.ENVELOPEINTERSECTS -> EnvelopeIntersects
                CoreSpatialRelationship.INDEXINTERSECTS -> IndexIntersects
                else -> throw IllegalArgumentException("Could not convert internal CoreSpatialRelationship enum value to public type.")
            }
        }
    }
}
