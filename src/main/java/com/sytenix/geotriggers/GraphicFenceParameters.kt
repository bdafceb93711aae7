/*
 * Describes a fence as a set of graphics plus a buffer distance, backed by a core fence-parameters
 * object. The public constructors build that core object either from graphics turned into a core
 * array or from a buffer distance alone. The internal constructor and Factory wrap an existing
 * core object instead. getGraphics converts the core collection on its first call and caches the
 * result.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.view.Graphic

/**
 * A geometry fence implementation describing the geometry as a collection of graphics.
 */
public class GraphicFenceParameters internal constructor(internal val coreGraphicFenceParameters: CoreGraphicFenceParameters) :
	FenceParameters(coreGraphicFenceParameters) {

	/**
	 * Creates a GraphicFenceParameters.
	 */
	public constructor(graphics: Iterable<Graphic> = mutableListOf<Graphic>(), bufferDistance: Double = 0.0) :
			this(coreGraphicFenceParameters = CoreGraphicFenceParameters(graphics.createCoreArray(CoreElementType.GRAPHIC), bufferDistance))

	/**
	 * Creates a GraphicFenceParameters.
	 */
	public constructor(bufferDistance: Double) : this(coreGraphicFenceParameters = CoreGraphicFenceParameters(bufferDistance))

	/**
	 * Once set, every later getGraphics call returns this same list object, so changes made
	 * through it persist between calls.
	 */
	private var _graphics: MutableListImpl<Graphic>? = null

	/**
	 * The collection of [Graphic]s comprising the fence geometry.
	 */
	public fun getGraphics(): MutableList<Graphic> {
		return _graphics ?:
		(coreGraphicFenceParameters.getGraphics().convertToPublic<Graphic>()
			.also {
				_graphics = it
			})
	}

	public object Factory : WrappingFactory<CoreGraphicFenceParameters,
			GraphicFenceParameters>(
			::GraphicFenceParameters)
}
