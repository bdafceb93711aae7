package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown for any error that occurs when performing geodatabase transactions and data
 * synchronizations.
 */
public class GeodatabaseException(
    coreError: CoreError
) : ArcGISException(coreError)
