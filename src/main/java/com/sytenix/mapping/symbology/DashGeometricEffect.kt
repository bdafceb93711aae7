package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A geometric effect that dashes a geometry.
 * The dash template is a pattern of line lengths separated by line intervals.
 */
public class DashGeometricEffect internal constructor(
    internal val coreDashGeometricEffect: CoreDashGeometricEffect
) : GeometricEffect(coreDashGeometricEffect) {

    /**
     * Constructs a new [DashGeometricEffect] with the given [dashTemplate] value.
     */
    public constructor(dashTemplate: Iterable<Double> = emptyList()) : this(
        coreDashGeometricEffect = CoreDashGeometricEffect(
            dashTemplate.createCoreVector(CoreElementType.FLOAT64)
        )
    )

    /**
     * Goes through Factory so the cloned core object gets its own public wrapper; the `!!` throws
     * if the conversion yields null.
     */
    override fun clone(): DashGeometricEffect {
        return Factory.convertToPublic(coreDashGeometricEffect.clone() as CoreDashGeometricEffect)!!
    }

    private lateinit var _dashTemplate: MutableListImpl<Double>

    /**
     * The dash template associated with the effect.
     * The template is a list of line lengths separated by intervals between the lines.
     */
    public val dashTemplate: List<Double>
        get() {
            // The core list is wrapped on first read only, and every later read returns that same
            // wrapper instance.
            if (::_dashTemplate.isInitialized) {
                return _dashTemplate
            }
            _dashTemplate = coreDashGeometricEffect.dashTemplate.convertToPublic()
            return _dashTemplate
        }

    /**
     * A plain wrapping factory, so each conversion builds a new DashGeometricEffect around the
     * core object.
     */
    internal object Factory : WrappingFactory<CoreDashGeometricEffect, DashGeometricEffect>(
        ::DashGeometricEffect
    )
}
