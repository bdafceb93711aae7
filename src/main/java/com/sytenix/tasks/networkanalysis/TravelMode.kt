package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTravelMode
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The class that contains the network dataset travel mode usage to solve a routing task.
 */
public class TravelMode(internal val coreTravelMode: CoreTravelMode) {

    /**
     * Wraps a new default CoreTravelMode. Every scalar property below reads and writes that core
     * object directly, with no local copy kept.
     */
    public constructor() : this(CoreTravelMode())

    /**
     * Cache for the converted list, filled on the first read of attributeParameterValues. Later
     * reads return this same wrapper instead of converting again.
     */
    private var _attributeParameterValues: MutableListImpl<AttributeParameterValue>? = null

    /**
     * A list of instances of the [AttributeParameterValue] class that contains the name, parameter
     * name, and value of the parameter.
     */
    public val attributeParameterValues: List<AttributeParameterValue>
        get() {
        // This lazy fill is not synchronized. Two threads reading at the same moment may each
        // convert, and whichever assignment runs last stays cached.
        return _attributeParameterValues ?: run {
            val publicList: MutableListImpl<AttributeParameterValue> =
                coreTravelMode.attributeParameterValues.convertToPublic()
            _attributeParameterValues = publicList
            publicList
        }
    }

    /** A summary of what this cost attribute represents. */
    public var description: String
        get() = coreTravelMode.description
        set(value) { coreTravelMode.description = value }

    /** The distance-unit cost attribute. */
    public var distanceAttributeName: String
        get() = coreTravelMode.distanceAttributeName
        set(value) { coreTravelMode.distanceAttributeName = value }

    /**
     * The dimensionless cost attribute used as accumulated impedance in the solver when finding
     * optimal routes.
     */
    public var impedanceAttributeName: String
        get() = coreTravelMode.impedanceAttributeName
        set(value) { coreTravelMode.impedanceAttributeName = value }

    /** The name of this Travel Mode Attribute. */
    public var name: String
        get() = coreTravelMode.name
        set(value) { coreTravelMode.name = value }

    /** Determine the accuracy of the geometry output by specifying the geometry precision. */
    public var outputGeometryPrecision: Double
        get() = coreTravelMode.outputGeometryPrecision
        set(value) { coreTravelMode.outputGeometryPrecision = value }

    /**
     * Cache for the converted restriction list, filled on first read and reused afterwards,
     * following the same pattern as attribute parameter values.
     */
    private var _restrictionAttributeNames: MutableListImpl<String>? = null

    /** The list of restrictions that should be honored for this travel mode. */
    public val restrictionAttributeNames: List<String>
        get() = _restrictionAttributeNames ?: run {
            // Converted only when the cache is null, so the conversion runs at most once per
            // reader unless threads race.
            val publicRestrictions: MutableListImpl<String> =
                coreTravelMode.restrictionAttributeNames.convertToPublic()
            _restrictionAttributeNames = publicRestrictions
            publicRestrictions
        }

    /** The time-unit cost attribute. */
    public var timeAttributeName: String
        get() = coreTravelMode.timeAttributeName
        set(value) { coreTravelMode.timeAttributeName = value }

    /** A generic descriptor of the data contained in this instance of the TravelMode class. For instance, "Automobile". */
    public var type: String
        get() = coreTravelMode.type
        set(value) { coreTravelMode.type = value }

    /** The U-turn restriction to be used at junctions (nodes) within the network when determining valid routes. */
    public var uTurnPolicy: UTurnPolicy
        get() = UTurnPolicy.Factory.convertToPublic(coreTravelMode.uTurnPolicy)
        set(value) { coreTravelMode.uTurnPolicy = value.coreUTurnPolicy }

    /** If true the segment based hierarchy should be used. If false, all attributes will be used for all segments. */
    public var useHierarchy: Boolean
        get() = coreTravelMode.useHierarchy
        set(value) { coreTravelMode.useHierarchy = value }

    /**
     * Used where core code hands back a CoreTravelMode. Each call builds a new TravelMode with
     * empty list caches around the given core value.
     */
    internal object Factory : WrappingFactory<CoreTravelMode, TravelMode>({ coreValue ->
        TravelMode(coreValue)
    })
}
