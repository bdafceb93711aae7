package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Identifies a layer, table, or spatial relationship to be included in the geodatabase that is
 * generated.
 */
public class GenerateLayerOption(
    internal val coreGenerateLayerOption: CoreGenerateLayerOption
) {
    /**
     * Creates an initial [GenerateLayerOption] for the given layer [layerId].
     *
     * @param layerId ID of layer or spatial relationship from the service
     */
    public constructor(layerId: Long = 0) : this(
        CoreGenerateLayerOption(
            layerId
        )
    )

    /**
     * Creates an initial [GenerateLayerOption].
     *
     * @param layerId ID of layer or spatial relationship from the service
     * @param includeRelated Indicates whether to include related rows to the sub-types being fetched.
     */
    public constructor(layerId: Long, includeRelated: Boolean) : this(
        CoreGenerateLayerOption(
            layerId, includeRelated
        )
    )

    /**
     * Creates an initial [GenerateLayerOption].
     *
     * @param layerId ID of layer or spatial relationship from the service
     * @param whereClause A where clause limiting the features that should be included.
     */
    public constructor(layerId: Long, whereClause: String) : this(
        CoreGenerateLayerOption(
            layerId, whereClause
        )
    )

    /**
     * Creates a clone of this parameter.
     *
     * @return a copy of the [GenerateLayerOption]
     */
    public fun clone(): GenerateLayerOption {
        // The clone wraps a separate core object returned by clone(). The !! asserts that the
        // factory yields a wrapper for it.
        return Factory.convertToPublic(
            coreGenerateLayerOption.clone()
        )!!
    }

    /**
     * Indicates whether to include related rows to the sub-types being fetched.
     */
    public var includeRelated: Boolean
        get() = coreGenerateLayerOption.includeRelated
        set(value) {
            // No property here keeps state in the wrapper; every get and set goes straight to the
            // core option.
            coreGenerateLayerOption.includeRelated = value
        }

    /**
     * The ID of the layer to be included in the geodatabase.
     */
    public var layerId: Long
        get() = coreGenerateLayerOption.layerId
        set(value) {
            coreGenerateLayerOption.layerId = value
        }

    /**
     * The type of query that will be used in determining which features of the layer will be including in the downloaded geodatabase.
     */
    public var queryOption: GenerateLayerQueryOption
        get() = GenerateLayerQueryOption.Factory.convertToPublic(coreGenerateLayerOption.queryOption)
        set(value) {
            // Only the core enum value is stored, and it is converted back to the public type on
            // each read.
            coreGenerateLayerOption.queryOption = value.coreGenerateLayerQueryOption
        }

    /**
     * Indicates whether to include geometry with the downloaded data for this layer.
     */
    public var useGeometry: Boolean
        get() = coreGenerateLayerOption.useGeometry
        set(value) {
            coreGenerateLayerOption.useGeometry = value
        }

    /**
     * A where clause limiting the features that should be included.
     */
    public var whereClause: String
        get() = coreGenerateLayerOption.whereClause
        set(value) {
            coreGenerateLayerOption.whereClause = value
        }

    /**
     * Uses WrappingFactory rather than the caching variant, and no constructor here registers the
     * wrapper in a cache.
     */
    internal object Factory :
        WrappingFactory<CoreGenerateLayerOption, GenerateLayerOption>(
            ::GenerateLayerOption
        )
}
