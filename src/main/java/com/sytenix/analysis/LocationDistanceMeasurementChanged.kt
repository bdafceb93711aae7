package com.sytenix.analysis

import com.sytenix.geometry.Distance

/**
 * The distances reported when a location distance measurement changes.
 *
 * @property directDistance The direct distance between the two locations
 * @property horizontalDistance The horizontal distance between the two locations
 * @property verticalDistance The vertical distance between the two locations
 */
public data class LocationDistanceMeasurementChanged(
    val directDistance: Distance,
    val horizontalDistance: Distance,
    val verticalDistance: Distance,
)
