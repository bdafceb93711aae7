package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * Thrown when any error is encountered with a network analysis task.
 */
public class NetworkAnalystException(
    coreError: CoreError
) : ArcGISException(coreError)
