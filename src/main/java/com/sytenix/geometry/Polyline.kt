/*
 * Wraps a core polyline as a public multipart geometry; the extra constructors run parts or points
 * through a PolylineBuilder and keep the core object of its result.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.WrappingFactory

class Polyline(internal val corePolyline: CorePolyline): Multipart(corePolyline) {

	public constructor(mutableParts: Iterable<MutablePart>): this(PolylineBuilder(mutableParts).toGeometry().corePolyline)

	public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null): this(PolylineBuilder(points, spatialReference).toGeometry().corePolyline)

	public object Factory: WrappingFactory<CorePolyline, Polyline>(::Polyline)
}
