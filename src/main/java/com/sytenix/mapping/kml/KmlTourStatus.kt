package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLTourStatus

/**
 * The status of the tour.
 */
public sealed class KmlTourStatus(internal val coreKmlTourStatus: CoreKMLTourStatus) {

    /**
     * The tour has not been initialized.
     */
    public object NotInitialized : KmlTourStatus(CoreKMLTourStatus.NOTINITIALIZED)

    /**
     * The tour is currently initializing.
     */
    public object Initializing : KmlTourStatus(CoreKMLTourStatus.INITIALIZING)

    /**
     * The tour is initialized.
     */
    public object Initialized : KmlTourStatus(CoreKMLTourStatus.INITIALIZED)

    /**
     * The tour is currently playing.
     */
    public object Playing : KmlTourStatus(CoreKMLTourStatus.PLAYING)

    /**
     * The tour has been paused.
     */
    public object Paused : KmlTourStatus(CoreKMLTourStatus.PAUSED)

    /**
     * The tour has completed playing.
     */
    public object Completed : KmlTourStatus(CoreKMLTourStatus.COMPLETED)

    public object Factory {
        /**
         * Every core value maps to one singleton object, so results can be compared by identity or
         * matched in when, as KmlTourController does.
         */
        public fun convertToPublic(coreKmlTourStatus: CoreKMLTourStatus): KmlTourStatus {
            // Any core value without a case throws IllegalArgumentException, so a new core status
            // must be added here and as an object above.
            return when (coreKmlTourStatus) {
                CoreKMLTourStatus.NOTINITIALIZED -> NotInitialized
                CoreKMLTourStatus.INITIALIZING -> Initializing
                CoreKMLTourStatus.INITIALIZED -> Initialized
                CoreKMLTourStatus.PLAYING -> Playing
                CoreKMLTourStatus.PAUSED -> Paused
                CoreKMLTourStatus.COMPLETED -> Completed
                else -> throw IllegalArgumentException("Could not convert internal CoreKMLTourStatus enum value to public type.")
            }
        }
    }
}
