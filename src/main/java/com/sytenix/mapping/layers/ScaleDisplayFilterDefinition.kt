package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The scale display filter definition class is a type of display filter definition that defines a
 * list of [ScaleRangeDisplayFilter] to apply to the layer to control display of features based on the scale range.
 */
public class ScaleDisplayFilterDefinition internal constructor(internal val coreScaleDisplayFilterDefinition: CoreScaleDisplayFilterDefinition): DisplayFilterDefinition(coreScaleDisplayFilterDefinition) {

    /**
     * Builds wrappers for core definitions through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreScaleDisplayFilterDefinition, ScaleDisplayFilterDefinition>(::ScaleDisplayFilterDefinition)

    /**
     * Creates a scale display filter definition.
     *
     * @param filters the list of [ScaleRangeDisplayFilter]
     */
    public constructor(filters: Iterable<ScaleRangeDisplayFilter>): this(CoreScaleDisplayFilterDefinition(
        filters.createCoreVector(CoreElementType.SCALERANGEDISPLAYFILTER)))

    /**
     * The filters given to the constructor are not kept here. This list is built from the core
     * definition's filters on first read.
     */
    private lateinit var _filters: MutableListImpl<ScaleRangeDisplayFilter>

    /**
     * The list of [ScaleRangeDisplayFilter].
     */
    public val filters: MutableList<ScaleRangeDisplayFilter>
        get() {
            /**
             * Later reads return the same list object, so every caller sees one shared list.
             */
            if (::_filters.isInitialized) return _filters
            _filters = coreScaleDisplayFilterDefinition.filters.convertToPublic()
            return _filters
        }

}
