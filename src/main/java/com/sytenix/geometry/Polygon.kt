/*
 * Wraps a core polygon as a public multipart geometry; the extra constructors build that core
 * object through a PolygonBuilder, so both kinds of input follow the builder's rules.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.wrapping.WrappingFactory

class Polygon(internal val corePolygon: CorePolygon): Multipart(corePolygon) {

	public constructor(mutableParts: Iterable<MutablePart>): this(PolygonBuilder(mutableParts).toGeometry().corePolygon)

	public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null): this(PolygonBuilder(points, spatialReference).toGeometry().corePolygon)

	/**
	 * The conversion runs in the core, and the result is wrapped through Polyline's factory; a
	 * null from that factory throws.
	 */
	public fun toPolyline(): Polyline = corePolygon.toPolyline().let { Polyline.Factory.convertToPublic(it)!! }

	public object Factory: WrappingFactory<CorePolygon, Polygon>(::Polygon)
}
