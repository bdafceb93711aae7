/*
 * Describes a fence as a graphics overlay plus a buffer distance, backed by a core
 * fence-parameters object. When built from a public overlay, that overlay is kept and returned
 * unchanged. When wrapped from a core object, the overlay is converted from the core on first read
 * and then cached.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.GraphicsOverlay

/**
 * A geometry fence implementation describing the geometry as a `GraphicsOverlay`.
 */
public class GraphicsOverlayFenceParameters internal constructor(internal val coreGraphicsOverlayFenceParameters: CoreGraphicsOverlayFenceParameters) :
	FenceParameters(coreGraphicsOverlayFenceParameters) {

	/**
	 * Creates a GraphicsOverlayFenceParameters.
	 */
	public constructor(graphicsOverlay: GraphicsOverlay, bufferDistance: Double = 0.0) :
			this(coreGraphicsOverlayFenceParameters = CoreGraphicsOverlayFenceParameters(graphicsOverlay.coreGraphicsOverlay, bufferDistance)) {
		// This runs after the field initializer below, because the delegated primary constructor
		// runs first, so the value is not reset to null.
		_graphicsOverlay = graphicsOverlay
	}

	private var _graphicsOverlay: GraphicsOverlay? = null

	/**
	 * The [GraphicsOverlay] containing the fence geometries of interest.
	 */
	public val graphicsOverlay: GraphicsOverlay
		get() = _graphicsOverlay ?: GraphicsOverlay.Factory.convertToPublic(
				coreGraphicsOverlayFenceParameters.getGraphicsOverlay()
			)!!.also {
				_graphicsOverlay = it
			}

	public object Factory : WrappingFactory<CoreGraphicsOverlayFenceParameters,
			GraphicsOverlayFenceParameters>(
			::GraphicsOverlayFenceParameters)
}
