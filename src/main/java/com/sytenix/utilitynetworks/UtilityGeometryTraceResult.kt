package com.sytenix.utilitynetworks

import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Polygon
import com.sytenix.geometry.Polyline
import com.sytenix.internal.jni.CoreUtilityGeometryTraceResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the results of the utility network result geometry trace.
 */
public class UtilityGeometryTraceResult internal constructor(
  internal val coreUtilityGeometryTraceResult: CoreUtilityGeometryTraceResult
) : UtilityTraceResult(coreUtilityGeometryTraceResult) {

  /**
   * Gets the multipoint geometry resulting from the trace that contains the locations.
   */
  public val multipoint: Multipoint?
    get() = _multipoint ?: Multipoint.Factory.convertToPublic(coreUtilityGeometryTraceResult.multipoint).also {
      _multipoint = it
    }
  /**
   * The first non-null multipoint is cached. A null result is not kept, so a trace without this
   * geometry queries the core result on every read.
   */
  private var _multipoint: Multipoint? = null

  /**
   * Gets the polygon geometry resulting from the trace that contains the locations.
   */
  public val polygon: Polygon?
    get() = _polygon ?: Polygon.Factory.convertToPublic(coreUtilityGeometryTraceResult.polygon).also {
      _polygon = it
    }
  /**
   * Same caching rule as multipoint: only a non-null polygon is kept.
   */
  private var _polygon: Polygon? = null

  /**
   * Gets the polyline geometry resulting from the trace that contains the locations.
   */
  public val polyline: Polyline?
    get() = _polyline ?: Polyline.Factory.convertToPublic(coreUtilityGeometryTraceResult.polyline).also {
      _polyline = it
    }
  /**
   * Same caching rule as multipoint: only a non-null polyline is kept.
   */
  private var _polyline: Polyline? = null

  internal object Factory : WrappingFactory<CoreUtilityGeometryTraceResult, UtilityGeometryTraceResult>(::UtilityGeometryTraceResult)
}
