/*
 * Concrete subclass that ArcGISAuthenticationException.create returns for every CoreError it
 * receives.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

public class ArcGISAuthenticationExceptionImpl(
    coreError: CoreError
) : ArcGISAuthenticationException(coreError)
