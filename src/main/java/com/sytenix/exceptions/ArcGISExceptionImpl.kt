/*
 * Concrete subclass that ArcGISException's companion factories build. Both constructors end in the
 * five-argument base constructor.
 */
package com.sytenix.exceptions

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreError

/**
 * Internal implementation of [ArcGISException].
 */
public class ArcGISExceptionImpl : ArcGISException {
    /**
     * The base init attaches a non-null cause with initCause.
     */
    public constructor(
        errorCode: Int,
        errorMessage: String?,
        additionalMessage: String?,
        additionalInformation: Map<String, String>,
        cause: Throwable?
    ) : super(errorCode, errorMessage, additionalMessage, additionalInformation, cause)

    /**
     * The cause is null here, so exceptions built from a CoreError have no cause.
     */
    public constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        coreError.additionalInformation.convertToPublic(),
        null
    )
}
