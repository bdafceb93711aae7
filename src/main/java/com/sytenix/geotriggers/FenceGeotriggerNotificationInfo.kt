package com.sytenix.geotriggers

import com.sytenix.geometry.Geometry
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement

/**
 * Contains information and details specific to a notification generated when a
 * Geotrigger feed has crossed into or out of an area defined by a [fence][FenceParameters].
 */
public class FenceGeotriggerNotificationInfo internal constructor(
    private val coreFenceGeotriggerNotificationInfo: CoreFenceGeotriggerNotificationInfo
) : GeotriggerNotificationInfo(coreFenceGeotriggerNotificationInfo) {

    /**
     * The GeoElement associated with the fence.
     */
    public val fenceGeoElement: GeoElement
      get() = _fenceGeoElement ?: (coreFenceGeotriggerNotificationInfo.fenceGeoElement.convertToPublic<Any?>()!! as GeoElement).also {
        // The wrapper is cached after the first read. The !! throws NullPointerException if
        // conversion yields null. The cast throws ClassCastException if the result is not a
        // GeoElement.
        _fenceGeoElement = it
      }
    private var _fenceGeoElement: GeoElement? = null

    /**
     * The geometry of the fence.
     */
    public val fenceGeometry: Geometry
      get() = _fenceGeometry ?: Geometry.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceGeometry)!!.also {
        // The geometry uses the same lazy caching. The !! keeps the property non-null by throwing
        // NullPointerException when the core geometry is null.
        _fenceGeometry = it
      }
    private var _fenceGeometry: Geometry? = null

    /**
     * The identifier of the fence.
     */
    public val fenceId: String
      get() = coreFenceGeotriggerNotificationInfo.fenceId

    /**
     * The type of fence geometry interaction represented by the event that generated
     * an [FenceGeotriggerNotificationInfo] object.
     */
    public val fenceNotificationType: FenceNotificationType
      get() = FenceNotificationType.Factory.convertToPublic(coreFenceGeotriggerNotificationInfo.fenceNotificationType)

    /**
     * Companion object that constructs the NotificationInfo.
     */
    internal object Factory : WrappingFactory<CoreFenceGeotriggerNotificationInfo, FenceGeotriggerNotificationInfo> (
    ::FenceGeotriggerNotificationInfo)
}
