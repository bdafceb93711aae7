package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown for any error that occurs when setting the license of the API.
 */
public class LicensingException(coreError: CoreError) : ArcGISException(coreError)
