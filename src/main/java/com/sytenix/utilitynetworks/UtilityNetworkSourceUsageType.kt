package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceUsageType

/**
 * Usage type of features represented in a utility network source.
 */
public sealed class UtilityNetworkSourceUsageType(
    internal val coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType
) {
    /**
     * Converts the core enum into one of twelve singleton objects. Each object keeps its core
     * value, so the public type can be mapped back without a table.
     */
    public object Factory {
        /**
         * Converts [CoreUtilityNetworkSourceUsageType] enum value to
         * [UtilityNetworkSourceUsageType] sealed subclass.
         */
        public fun convertToPublic(coreUtilityNetworkSourceUsageType: CoreUtilityNetworkSourceUsageType): UtilityNetworkSourceUsageType {
            // Any core value not listed throws IllegalArgumentException. Adding a usage type needs
            // a branch here and a new object, or conversion of that source fails at runtime.
            return  when(coreUtilityNetworkSourceUsageType) {
                CoreUtilityNetworkSourceUsageType.DEVICE -> Device
                // This `Junction` is the usage-type object, distinct from
                // UtilityNetworkSourceType.Junction even though both share the name.
                CoreUtilityNetworkSourceUsageType.JUNCTION -> Junction
                // LINE maps to the object named `Line`, whose own comment describes edge features.
                // EDGEOBJECT is mapped separately to `EdgeObject`.
                CoreUtilityNetworkSourceUsageType.LINE -> Line
                CoreUtilityNetworkSourceUsageType.ASSEMBLY -> Assembly
                CoreUtilityNetworkSourceUsageType.SUBNETLINE -> SubnetLine
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION -> StructureJunction
                CoreUtilityNetworkSourceUsageType.STRUCTURELINE -> StructureLine
                // STRUCTUREBOUNDARY has no junction/edge pairing and maps to its own object.
                CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY -> StructureBoundary
                CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT -> JunctionObject
                // The object variants (JUNCTIONOBJECT, EDGEOBJECT and the two structure ones) each
                // have their own object and are never folded into the plain Junction or Line
                // cases.
                CoreUtilityNetworkSourceUsageType.EDGEOBJECT -> EdgeObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT -> StructureJunctionObject
                CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT -> StructureEdgeObject
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSourceUsageType enum value to public type.")
            }
        }
    }

    /**
     * Junction features.
     */
    public object Junction : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTION) {}

    /**
     * Edge features.
     */
    public object Line : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.LINE) {}

    /**
     * Assembly features.
     */
    public object Assembly : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.ASSEMBLY) {}

    /**
     * Subnet line features.
     */
    public object SubnetLine :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.SUBNETLINE) {}

    /**
     * Junction features that represent public service structures that house equipment on the
     * network.
     */
    public object StructureJunction :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTION) {}

    /**
     * Line features that represent public service structures that house equipment on the network.
     */
    public object StructureLine :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTURELINE) {}

    /**
     * Boundary enclosing a group of features that represent public service structures that house
     * equipment on the network.
     */
    public object StructureBoundary :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREBOUNDARY) {}

    /**
     * Junction object features.
     */
    public object JunctionObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.JUNCTIONOBJECT) {}

    /**
     * Edge object features.
     */
    public object EdgeObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.EDGEOBJECT) {}

    /**
     * Structure junction object features.
     */
    public object StructureJunctionObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREJUNCTIONOBJECT) {}

    /**
     * Structure edge object features.
     */
    public object StructureEdgeObject :
        UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.STRUCTUREEDGEOBJECT) {}

    /**
     * Device features.
     */
    public object Device : UtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType.DEVICE) {}
}
