/*
 * Wraps a core polyline builder that gathers parts or points and yields a Polyline. Every
 * constructor sets up the core builder's spatial reference first, then adds the input, and runs
 * the optional block last. The block can therefore amend the filled builder before toGeometry.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.WrappingFactory

class PolylineBuilder(internal val corePolylineBuilder: CorePolylineBuilder): MultipartBuilder<Polyline>(corePolylineBuilder) {

	override fun replaceGeometry(geometry: Polyline?) {
		corePolylineBuilder.replaceGeometry(geometry?.corePolyline)
	}

	/**
	 * The core returns a general geometry, so a result that is not a CorePolyline throws
	 * ClassCastException here.
	 */
	override fun toGeometry(): Polyline = corePolylineBuilder.toGeometry().let { Polyline.Factory.convertToPublic(it as CorePolyline)!! }

	public constructor(polyline: Polyline?, block: PolylineBuilder.() -> Unit = {}): this(CorePolylineBuilder(polyline?.corePolyline)) {
		block()
	}

	public constructor(spatialReference: SpatialReference? = null, block: PolylineBuilder.() -> Unit = {}): this(CorePolylineBuilder(spatialReference?.coreSpatialReference)) {
		block()
	}

	// The spatial reference is taken from the first part.
	public constructor(mutableParts: Iterable<MutablePart>, block: PolylineBuilder.() -> Unit = {}): this(CorePolylineBuilder(mutableParts.firstOrNull()?.spatialReference?.coreSpatialReference)) {
		// Parts are copied in order into the inherited parts collection. With no parts, the
		// builder keeps a null spatial reference.
		mutableParts.toCollection(parts)
		block()
	}

	// Without a usable spatial reference, the first point's one is used.
	public constructor(points: Iterable<Point>, spatialReference: SpatialReference? = null, block: PolylineBuilder.() -> Unit = {}): this(CorePolylineBuilder(spatialReference?.coreSpatialReference ?: points.firstOrNull()?.spatialReference?.coreSpatialReference)) {
		// Each point is added through the inherited addPoint, in iteration order.
		for (point in points) {
			addPoint(point)
		}
		block()
	}

	public object Factory: WrappingFactory<CorePolylineBuilder, PolylineBuilder>(::PolylineBuilder)
}
