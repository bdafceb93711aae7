/*
 * Wraps a core KML tour and mirrors its playback status into a StateFlow. The flow starts from the
 * core's status at construction, and the core's status-changed callback then pushes each later
 * status, converted to the public type.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.jni.CoreKMLTourStatus
import com.sytenix.internal.jni.CoreTourStatusChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A KML tour whose playback status is exposed as [status].
 */
public class KmlTour internal constructor(internal val coreKmlTour: CoreKMLTour, addToCache: Boolean) : KmlNode(coreKmlTour) {

    /**
     * Gets the current [KmlTourStatus] of the tour.
     */
    private val _status = MutableStateFlow(KmlTourStatus.Factory.convertToPublic(coreKmlTour.tourStatus))

    /**
     * Gets the current [KmlTourStatus] of the tour.
     */
    public val status: StateFlow<KmlTourStatus> = _status.asStateFlow()

    /**
     * Each core status goes through KmlTourStatus.Factory, so an unmapped core value throws
     * IllegalArgumentException inside the callback.
     */
    private val tourStatusChangedCallbackListener =
        CoreTourStatusChangedCallbackCallbackListener { coreStatus: CoreKMLTourStatus ->
            _status.value = KmlTourStatus.Factory.convertToPublic(coreStatus)
        }

    init {
        if (addToCache) {
            Factory.cache(coreKmlTour, this)
        }

        // Runs after _status and the listener are initialized, because they are declared above
        // this block.
        coreKmlTour.tourStatusChangedCallback = tourStatusChangedCallbackListener
    }

    public object Factory : WrapperCachingFactory<CoreKMLTour, KmlTour>(::KmlTour)
}
