package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An exception thrown by mapping operations when an error occurs.
 */
public class MappingException(coreError: CoreError) : ArcGISException(coreError)
