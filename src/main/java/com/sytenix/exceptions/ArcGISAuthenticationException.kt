/*
 * Defines a sealed family of authentication exceptions, each built from a CoreError that
 * ArcGISException unpacks into its code, messages and additional information. The companion
 * factory always returns the generic implementation subclass, never one of the named subclasses
 * below.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An exception thrown when an authentication error occurs.
 */
public sealed class ArcGISAuthenticationException(
    coreError: CoreError
) : ArcGISException(coreError) {

    public companion object {
        @JvmSynthetic
        internal fun create(coreError: CoreError): ArcGISAuthenticationException =
            ArcGISAuthenticationExceptionImpl(coreError)
    }

    /**
     * The named subclasses add no state, so callers can tell these errors apart only by type.
     */
    public class CredentialCannotBeSharedException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class ForbiddenException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class InvalidApiKeyException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class InvalidCredentialException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class InvalidTokenException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class OAuthException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class SslRequiredException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class TokenExpiredException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class TokenRequiredException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)

    public class UnableToDetermineTokenUrlException(
        coreError: CoreError
    ) : ArcGISAuthenticationException(coreError)
}
