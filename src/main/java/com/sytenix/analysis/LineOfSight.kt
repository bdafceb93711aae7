package com.sytenix.analysis

import com.sytenix.Color
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreTargetVisibilityChangedCallbackListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A line-of-sight analysis. A line-of-sight analysis shows target visibility between an observer and a target on a scene.
 * It can be created from either a geographic element or a geographic location.
 */
public sealed class LineOfSight(internal val coreLineOfSight: CoreLineOfSight) : Analysis(coreLineOfSight) {

    /**
     * Display settings shared by all line-of-sight analyses.
     */
    public companion object {

        /**
         * Specifies the width of the line with which the line-of-sight is drawn in a scene view.
         */
        public var lineWidth: Float
            get() = CoreLineOfSight.getLineWidth()
            set(value) {
                // This is a static setting, so it changes the line width of every line-of-sight
                // analysis, not just one instance.
                CoreLineOfSight.setLineWidth(value)
            }

        /**
         * Specifies the [Color] used to display the obstructed portion of a line-of-sight.
         */
        public var obstructedColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getObstructedColor())!!
            set(value) {
                CoreLineOfSight.setObstructedColor(value.coreColor)
            }

        /**
         * Specifies the [Color] used to display the visible portion of a line-of-sight.
         */
        public var visibleColor: Color
            get() = Color.Factory.convertToPublic(CoreLineOfSight.getVisibleColor())!!
            set(value) {
                CoreLineOfSight.setVisibleColor(value.coreColor)
            }
    }

    /**
     * Seeded from the core's current value so that collectors see a real state before the first
     * change callback arrives.
     */
    private val _targetVisibility: MutableStateFlow<LineOfSightTargetVisibility> =
        MutableStateFlow(
            LineOfSightTargetVisibility.Factory.convertToPublic(coreLineOfSight.targetVisibility)
        )

    /**
     * The visibility of a line-of-sight target.
     */
    public val targetVisibility: StateFlow<LineOfSightTargetVisibility> =
        _targetVisibility.asStateFlow()

    /**
     * Held in a field so the listener stays reachable for as long as this wrapper does. Each
     * callback replaces the flow value.
     */
    private val targetVisibilityChangedCallbackListener = CoreTargetVisibilityChangedCallbackListener {
        _targetVisibility.value = LineOfSightTargetVisibility.Factory.convertToPublic(it)
    }

    /**
     * Declared after the flow and the listener, so both are initialized by the time the listener
     * is registered. Moving this block above them would register null.
     */
    init {
        coreLineOfSight.setTargetVisibilityChangedCallback(targetVisibilityChangedCallbackListener)
    }

    internal object Factory : LineOfSightFactory()
}
