/*
 * Wraps a core polygon builder that collects parts or points and produces a Polygon. Each
 * constructor first creates the core builder with a spatial reference, then fills it, and runs the
 * optional block last. Block code therefore sees the filled builder and can still change it before
 * toGeometry is called.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.wrapping.WrappingFactory

class PolygonBuilder(internal val corePolygonBuilder: CorePolygonBuilder): MultipartBuilder<Polygon>(corePolygonBuilder) {

	override fun replaceGeometry(geometry: Polygon?) {
		corePolygonBuilder.replaceGeometry(geometry?.corePolygon)
	}

	/**
	 * The core hands back a general geometry, and the cast throws ClassCastException if it is not
	 * a CorePolygon.
	 */
	override fun toGeometry(): Polygon = corePolygonBuilder.toGeometry().let { Polygon.Factory.convertToPublic(it as CorePolygon)!! }

	public constructor(polygon: Polygon?, block: PolygonBuilder.() -> Unit = {}): this(CorePolygonBuilder(polygon?.corePolygon)) {
		block()
	}

	public constructor(spatialReference: SpatialReference? = null, block: PolygonBuilder.() -> Unit = {}): this(CorePolygonBuilder(spatialReference?.coreSpatialReference)) {
		block()
	}

	// The spatial reference is taken from the first part.
	public constructor(mutableParts: Iterable<MutablePart>, block: PolygonBuilder.() -> Unit = {}): this(CorePolygonBuilder(mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference)) {
		// Every part is appended in order to the inherited parts collection. An empty iterable
		// leaves the spatial reference null.
		mutableParts.toCollection(parts)
		block()
	}

	// Without a usable spatial reference, the first point's one is used.
	public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null, block: PolygonBuilder.() -> Unit = {}): this(CorePolygonBuilder(spatialReference?.coreSpatialReference ?: points.firstOrNull()?.spatialReference?.coreSpatialReference)) {
		// Points go through the inherited addPoint, one at a time, in iteration order, after the
		// spatial reference is already fixed.
		for (point in points) {
			addPoint(point)
		}
		block()
	}

	public fun toPolyline(): Polyline = corePolygonBuilder.toPolyline().let { Polyline.Factory.convertToPublic(it)!! }

	public object Factory: WrappingFactory<CorePolygonBuilder, PolygonBuilder>(::PolygonBuilder)
}
