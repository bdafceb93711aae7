package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreTravelDirection

/**
 * The direction used when traveling from the facility to the incidents or from the incidents to the
 * facility. Traveling from the facility to the incident might calculate a different route
 * than traveling from the incident to the facility.
 */
public sealed class TravelDirection(internal val coreTravelDirection: CoreTravelDirection) {

    /** Travel direction from the facility to the incident. */
    public object FromFacility : TravelDirection(CoreTravelDirection.FROMFACILITY)

    /** Travel direction from the incident to the facility. */
    public object ToFacility : TravelDirection(CoreTravelDirection.TOFACILITY)

    internal object Factory {
        /**
         * Returns one of the two singletons, so callers can compare results by identity. Any core
         * value without a branch here throws IllegalArgumentException, so this mapping must stay
         * paired with the constructor arguments above.
         */
        public fun convertToPublic(coreTravelDirection: CoreTravelDirection): TravelDirection {
            return when (coreTravelDirection) {
                CoreTravelDirection.FROMFACILITY -> FromFacility
                CoreTravelDirection.TOFACILITY -> ToFacility
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreTravelDirection enum value to public type."
                )
            }
        }
    }
}
