package com.sytenix.realtime

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntity
import com.sytenix.internal.jni.CoreDynamicEntityChangedCallbackListener
import com.sytenix.internal.jni.CoreDynamicEntityChangedInfo
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A dynamic entity whose geometry and attributes may change.
 *
 * @property attributes The attributes of the dynamic entity.
 * @property geometry The geometry of the dynamic entity.
 * @property id The ID of the dynamic entity.
 * @property latestObservation The latest observation of the dynamic entity.
 */
public class DynamicEntity internal constructor(
    internal val coreDynamicEntity: CoreDynamicEntity,
    addToCache: Boolean
) : GeoElement {

    /**
     * Both caches are filled on first read and cleared by the change listener, so the next read
     * converts the current core values.
     */
    private var _attributes: MutableDictionaryImpl<String, Any?>? = null
    private var _geometry: Geometry? = null
    /**
     * With no replay, a new collector receives only changes emitted after it subscribes.
     * With DROP_OLDEST, tryEmit from the core callback never suspends or fails.
     */
    private val _dynamicEntityChangedEvent =
        MutableSharedFlow<DynamicEntityChangedInfo>(0, 1, BufferOverflow.DROP_OLDEST)
    private val _dynamicEntityChangedEvent_ =
        _dynamicEntityChangedEvent.asSharedFlow()
    public override val attributes: MutableMap<String, Any?>
        get() =
            if (_attributes != null) {
                _attributes!!
            } else {
                val attributes = coreDynamicEntity.attributes

                val convertToPublic = attributes.convertToPublic<String, Any?>()
                _attributes = convertToPublic

                convertToPublic
            }

    public override val geometry: Geometry?
        get() = _geometry ?: run {
            // A null geometry is not cached, so each read asks the core again.
            val geometry = Geometry.Factory.convertToPublic(coreDynamicEntity.geometry)
            _geometry = geometry
            geometry
        }

    /**
     * A flow that emits when the dynamic entity has changed.
     */
    public val dynamicEntityChangedEvent: SharedFlow<DynamicEntityChangedInfo>
        get() = _dynamicEntityChangedEvent_

    /**
     * The ID of the dynamic entity.
     */
    public val id: Long
        get() = coreDynamicEntity.entityId

    /**
     * The latest observation of the dynamic entity.
     */
    public val latestObservation: DynamicEntityObservation?
        get() = DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntity.latestObservation)

    /**
     * Must be declared above init: properties initialize in declaration order, so a later
     * declaration would still be null when it is registered.
     */
    private val dynamicEntityChangedEventCallbackListener =
        CoreDynamicEntityChangedCallbackListener { dynamicEntityChangedInfo: CoreDynamicEntityChangedInfo ->
            // reset the cached objects
            _attributes = null
            // Caches are cleared before emitting, so collectors that read attributes or geometry
            // see the new state.
            _geometry = null
            val publicDynamicEntityChangedInfo =
                DynamicEntityChangedInfo.Factory.convertToPublic(dynamicEntityChangedInfo)!!
            _dynamicEntityChangedEvent.tryEmit(publicDynamicEntityChangedInfo)
        }

    init {
        if (addToCache) {
            // Registers this wrapper so Factory lookups for the same core object return this
            // instance.
            Factory.cache(coreDynamicEntity, this)
        }
        coreDynamicEntity.setDynamicEntityChangedEventCallback(dynamicEntityChangedEventCallbackListener)
    }

    /**
     * Retrieves recent observations for this dynamic entity.
     *
     * @param maximumObservations The maximum number of observations to return.
     */
    public fun getObservations(maximumObservations: Int): List<DynamicEntityObservation> {
        return coreDynamicEntity.getObservations(maximumObservations).convertToPublic()
    }

    /**
     * A factory for creating a [DynamicEntity] object.
     */
    internal object Factory : WrapperCachingFactory<CoreDynamicEntity, DynamicEntity>(::DynamicEntity)
}
