package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when a JSON-related error has occurred.
 */
public class JsonException(coreError: CoreError) : ArcGISException(coreError)
