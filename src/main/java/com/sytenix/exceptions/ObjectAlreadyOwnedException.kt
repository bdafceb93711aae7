package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * A exception thrown when an already owned object is attempting to be owned again.
 */
public class ObjectAlreadyOwnedException(coreError: CoreError) : ArcGISException(coreError)
