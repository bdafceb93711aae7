package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreSnapSourceSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The configuration settings related to what features, layers or graphics overlays
 * are snappable and what feature types they are snappable to.
 *
 * Use the [source] to target a specific layer within the map or the containing
 * [GraphicsOverlay] within the scene whose geometries should be snappable.
 *
 * [ruleBehavior] can be used to specify specific FeatureTypes that the source should snap to.
 *
 * To enable snapping to a specific target, you must set [isEnabled] to true.
 *
 * [childSourceSettings] provides access to the user defined source settings for sublayers
 * contained within group layers, and subtype rows contained within [SubtypeSublayer]s.
 */
public class SnapSourceSettings(
    internal val coreSnapSourceSettings: CoreSnapSourceSettings
) {
    /**
     * Sourced from [CoreSnapSourceSettings] using convertToPublic.
     */
    private var _source: SnapSource? = null

    /**
     * The [SnapSource] associated with these settings.
     */
    public val source: SnapSource
        get() = _source ?: coreSnapSourceSettings.source.convertToPublic<SnapSource>()!!.also {
            // The first read converts the core source and caches it, so later reads return that
            // same object. The !! throws NullPointerException if the conversion yields null.
            _source = it
        }

    /**
     * Controls whether this target can be snapped to by vertices.
     */
    public var isEnabled: Boolean
        get() = coreSnapSourceSettings.isEnabled
        set(value) {
            // Writes straight through to the core settings with no local copy, so the getter
            // always reports the core's current value.
            coreSnapSourceSettings.isEnabled = value
        }

    /**
     * The source settings associated with sibling tables that are related to this source.
     *
     * These are present when the [source] is a [SubtypeSublayer] or a [GroupLayer].
     */
    public val childSourceSettings: List<SnapSourceSettings>
        get() = coreSnapSourceSettings.childSourceSettings.convertToPublic()

    /**
     * The behavior to apply when snapping to particular types of the source.
     */
    public val ruleBehavior: SnapRuleBehavior
        get() = SnapRuleBehavior.Factory.convertToPublic(coreSnapSourceSettings.ruleBehavior)

    /**
     * Companion object that can be used to create a [SnapSourceSettings] from a
     * [CoreSnapSourceSettings].
     */
    internal object Factory : WrappingFactory<CoreSnapSourceSettings, SnapSourceSettings>(
        ::SnapSourceSettings)
}
