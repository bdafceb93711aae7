package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown for any error that occurs when using geotriggers.
 */
public class GeotriggerException(coreError: CoreError) : ArcGISException(coreError)
