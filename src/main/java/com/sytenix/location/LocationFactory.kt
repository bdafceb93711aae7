/*
 * Wraps native location objects as public Location instances, picking the wrapper by the type the
 * native object reports.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationType
import com.sytenix.internal.jni.CoreNMEALocation
import com.sytenix.internal.wrapping.WrappingFactory

internal open class LocationFactory : WrappingFactory<CoreLocation, Location>(
    ::LocationImpl
) {
    override fun convertToPublic(coreObject: CoreLocation?): Location? {
        coreObject ?: return null
        // LOCATION uses the base factory's LocationImpl wrapper, NMEALOCATION goes to the NMEA
        // factory, and any other type gives null.
        return when (coreObject.objectType) {
            CoreLocationType.LOCATION -> super.convertToPublic(coreObject)
            CoreLocationType.NMEALOCATION -> NmeaLocation.Factory.convertToPublic(coreObject as CoreNMEALocation)!!
            else -> null
        }
    }
}
