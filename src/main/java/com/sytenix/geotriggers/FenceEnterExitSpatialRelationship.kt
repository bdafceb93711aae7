package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceEnterExitSpatialRelationship

/**
 * Rules to apply when determining whether to fire a Geotrigger notification when the
 * GeotriggerFeed changes spatial relation to a fence.
 */
public sealed class FenceEnterExitSpatialRelationship(
    internal val coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship
) {

    /**
     * Enter when the feed first enters within fence geometry; exit when the feed first
     * exits outside the fence geometry.
     */
    public object EnterIntersectsAndExitDoesNotIntersect : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT) {

    }

    /**
     * Enter when the feed first falls completely inside the fence geometry; exit when
     * it is first disjointed.
     */
    public object EnterContainsAndExitDoesNotIntersect : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT) {

    }

    /**
     * Enter when the feed first falls completely inside the fence geometry; exit when
     * the feed is not completely contained within any fence geometry.
     */
    public object EnterContainsAndExitDoesNotContain : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN) {

    }

    internal object Factory {

        internal fun convertToPublic(coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship): FenceEnterExitSpatialRelationship {
            // This mapping must stay the inverse of the core values passed to each object's
            // constructor. Otherwise a value set on a FenceGeotrigger reads back as a different
            // rule.
            return when (coreFenceEnterExitSpatialRelationship) {
                CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT -> EnterIntersectsAndExitDoesNotIntersect
                CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN -> EnterContainsAndExitDoesNotContain
                // A core value with no branch here throws IllegalArgumentException. A new rule
                // therefore needs both a new object and a new branch.
                CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT -> EnterContainsAndExitDoesNotIntersect
                else -> throw IllegalArgumentException("Could not convert internal CoreFenceEnterExitSpatialRelationship enum value to public type.")
            }
        }
    }
}
