package com.sytenix.geotriggers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.location.Location

/**
 * Notification information for a triggered geotrigger.
 */
public sealed class GeotriggerNotificationInfo(
    internal val coreGeotriggerNotificationInfo: CoreGeotriggerNotificationInfo
) {

    /**
     * Picks the concrete subtype from the core object's type; fence notifications are the only
     * mapped type.
     */
    internal object Factory : GeotriggerNotificationInfoFactory()

    /**
     * The actions assigned to the [GeotriggerNotificationInfo] triggered by the geotrigger.
     */
    public val actions: List<String>
        get() = coreGeotriggerNotificationInfo.actions.convertToPublic()

    /**
     * Identifies the entity which made the geotrigger notification.
     */
    public val feedEntityId: String
        get() = coreGeotriggerNotificationInfo.feedEntityId

    /**
     * Cached after the first non-null read; a null location is not stored, so each read converts
     * again until one is returned.
     */
    private var _feedLocation: Location? = null

    /**
     * The feed location of the geotrigger notification.
     */
    public val feedLocation: Location?
        get() = _feedLocation
            ?: Location.Factory.convertToPublic(coreGeotriggerNotificationInfo.feedLocation).also {
                _feedLocation = it
            }

    /**
     * Cached so every read returns the same monitor instance. The !! throws if the core monitor
     * cannot be converted.
     */
    private var _geotriggerMonitor: GeotriggerMonitor? = null

    /**
     * The geotrigger monitor that generated the geotrigger notification.
     */
    public val geotriggerMonitor: GeotriggerMonitor
        get() = _geotriggerMonitor
            ?: GeotriggerMonitor.Factory.convertToPublic(coreGeotriggerNotificationInfo.geotriggerMonitor)!!.also {
                _geotriggerMonitor = it
            }

    /**
     * The notification message.
     */
    public val message: String
        get() = coreGeotriggerNotificationInfo.message


    /**
     * Cached so repeated reads return the same map object. Actions, by contrast, are converted
     * afresh on every read.
     */
    private var _messageProperties: MutableDictionaryImpl<String, Any>? = null

    /**
     * The message properties of the geotrigger notification.
     */
    public val messageProperties: Map<String, Any>
        get() = _messageProperties
            ?: coreGeotriggerNotificationInfo.messageProperties.convertToPublic<String, Any>().also {
                _messageProperties = it
            }

    /**
     * Throws IllegalArgumentException for any type other than fence.
     */
    internal val objectType: GeotriggerNotificationInfoType
        get() = GeotriggerNotificationInfoType.Factory.convertToPublic(coreGeotriggerNotificationInfo.objectType)
}
