package com.sytenix.navigation

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreTrackingDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains a distance value and a text to display to the user along with the unit of that text.
 */
public class TrackingDistance internal constructor(internal val coreTrackingDistance: CoreTrackingDistance) {

    /**
     * A distance string to be displayed to a user.
     */
    public val displayText: String
        get() = coreTrackingDistance.displayText

    /**
     * Null until the first read. After that, the same LinearUnit instance is returned without
     * asking the core again.
     */
    private var _displayTextUnits: LinearUnit? = null

    /**
     * The linear unit associated with [displayText].
     */
    public val displayTextUnits: LinearUnit
        get() =
            _displayTextUnits ?: LinearUnit.Factory.convertToPublic(coreTrackingDistance.displayTextUnits)!!.also {
                _displayTextUnits = it
            }

    /**
     * The distance value.
     */
    public val distance: Double
        get() = coreTrackingDistance.distance

    /**
     * Builds a new wrapper for each core distance passed in; this factory keeps no cache.
     */
    internal object Factory : WrappingFactory<CoreTrackingDistance, TrackingDistance>(::TrackingDistance)
}
