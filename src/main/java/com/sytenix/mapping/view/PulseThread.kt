package com.sytenix.mapping.view

import com.sytenix.internal.jni.CorePulseThread

/**
 * The kinds of thread that can be used for the pulse.
 */
public sealed class PulseThread(internal val corePulseThread: CorePulseThread) {

    /**
     * Use the GeoView for the pulse.
     */
    public object UseGeoView: PulseThread(CorePulseThread.USEGEOVIEW)

    /**
     * Use a user-defined pulse thread.
     */
    public object UserDefined: PulseThread(CorePulseThread.USERDEFINED)

    public object Factory {
        /**
         * Maps each core value to its singleton, so identity checks work. Any unmapped core value
         * throws IllegalArgumentException.
         */
        public fun convertToPublic(corePulseThread: CorePulseThread): PulseThread {
            return when (corePulseThread) {
                CorePulseThread.USERDEFINED ->
                    UserDefined
                CorePulseThread.USEGEOVIEW ->
                    UseGeoView
                else ->
                    throw IllegalArgumentException("Could not convert internal CorePulseThread enum value to public type.")
            }
        }
    }
}
