/*
 * Maps each listed core rule type value onto a singleton object of a sealed class, so callers can
 * match rule types exhaustively with when. Each object keeps its core value, and the factory
 * converts back from core to public form.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleType

/**
 * The Utility network rule type.
 */
public sealed class UtilityRuleType(internal val coreUtilityRuleType: CoreUtilityRuleType) {

    /**
     * Attachment rule.
     */
    public object Attachment : UtilityRuleType(CoreUtilityRuleType.ATTACHMENT)

    /**
     * Containment rule.
     */
    public object Containment : UtilityRuleType(CoreUtilityRuleType.CONTAINMENT)

    /*
     * Connectivity: Edge junction to edges.
     */
    public object EdgeJunctionEdgeConnectivity :
        UtilityRuleType(CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY)

    /*
     * Connectivity: Junctions to edges.
     */
    public object JunctionEdgeConnectivity :
        UtilityRuleType(CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY)

    /*
        Connectivity: Junctions to junctions.
     */
    public object JunctionJunctionConnectivity :
        UtilityRuleType(CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY)

    /**
     * Converts only from core to public; the reverse direction uses each object's
     * coreUtilityRuleType field.
     */
    internal object Factory {
        fun convertToPublic(
                coreUtilityRuleType: CoreUtilityRuleType
        ): UtilityRuleType {
            // Branch order does not affect the result because each case tests one distinct core
            // value; any core value not listed here reaches else and throws
            // IllegalArgumentException instead of returning null.
            return when (coreUtilityRuleType) {
                CoreUtilityRuleType.JUNCTIONJUNCTIONCONNECTIVITY -> JunctionJunctionConnectivity
                CoreUtilityRuleType.CONTAINMENT -> Containment
                CoreUtilityRuleType.ATTACHMENT -> Attachment
                CoreUtilityRuleType.JUNCTIONEDGECONNECTIVITY -> JunctionEdgeConnectivity
                CoreUtilityRuleType.EDGEJUNCTIONEDGECONNECTIVITY -> EdgeJunctionEdgeConnectivity
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityRuleType enum value to public type.")
            }
        }
    }

}
