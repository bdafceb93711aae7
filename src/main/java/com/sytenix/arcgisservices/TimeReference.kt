package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTimeReference
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * [TimeReference] contains information on a time reference.
 */
public class TimeReference internal constructor(internal val coreTimeReference: CoreTimeReference) {

    /**
     * Property that indicates if the time data needs to be properly displayed using daylight savings.
     */
    public val respectsDaylightSavings: Boolean
        get() = coreTimeReference.respectsDaylightSavings

    /**
     * [timeZone] returns the time zone name.
     */
    public val timeZone: String
        get() = coreTimeReference.timeZone

    /**
     * Wraps a CoreTimeReference through the internal constructor. The properties read the core
     * object on each access and cache nothing.
     */
    internal object Factory : WrappingFactory<CoreTimeReference, TimeReference>(::TimeReference)
}
