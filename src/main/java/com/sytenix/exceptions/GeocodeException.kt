package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when an error has occurred during a geocoding (or reverse) geocoding.
 */
public class GeocodeException(
    coreError: CoreError
) : ArcGISException(coreError)
