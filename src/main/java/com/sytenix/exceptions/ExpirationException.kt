package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when an expiration error occurs.
 */
public class ExpirationException(coreError: CoreError) : ArcGISException(coreError)
