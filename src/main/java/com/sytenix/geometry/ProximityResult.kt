/*
 * Exposes a core proximity result to public code: a coordinate, a distance, and part and point
 * indices. The coordinate is wrapped on first read and cached. Distance and both indices are read
 * from the core on every access.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreProximityResult
import com.sytenix.internal.wrapping.WrappingFactory

class ProximityResult(internal val coreProximityResult: CoreProximityResult) {

	/**
	 * Stays null until coordinate is first read; after that, the same Point instance is returned.
	 */
	private var _coordinate: Point? = null

	public val coordinate: Point
		get() = _coordinate ?: run {
			val point = coreProximityResult.coordinate.let { Point.Factory.convertToPublic(it)!! }
			_coordinate = point
			point
		}

	public val distance: Double
		get() = coreProximityResult.distance

	public val partIndex: Int
		get() = coreProximityResult.partIndex.toInt()

	public val pointIndex: Int
		get() = coreProximityResult.pointIndex.toInt()

	public object Factory: WrappingFactory<CoreProximityResult, ProximityResult>(::ProximityResult)

	companion object {
		// Read from the core and narrowed to Int once, when the companion object is first
		// initialized.
		val npos: Int = CoreProximityResult.npos().toInt()
	}
}
