package com.sytenix.exceptions

import java.io.IOException

/**
 * Base class for all network authentication related exceptions.
 *
 * @constructor Create a NetworkAuthenticationException.
 *
 * @param responseCode The error code associated with the authentication failure e.g., 401
 * @param message The reason for the exception.
 * @param cause An exception that was the cause of this exception, if any.
 */
public sealed class NetworkAuthenticationException(
    public val responseCode: Int,
    message: String?,
    cause: Throwable?
) : IOException(message, cause) {

    /**
     * Exception thrown when the server returns a 401 and the credential does not have permission to
     * authenticate.
     *
     * @param message The reason for the exception.
     * @param cause An exception that was the cause of this exception, if any.
     */
    public class UnauthorizedException(message: String, cause: Throwable? = null) :
        NetworkAuthenticationException(401, message, cause)

    /**
     * Exception thrown when the server returns a 403 and the credential does not have permission to
     * authenticate.
     *
     * @param message The reason for the exception.
     * @param cause An exception that was the cause of this exception, if any.
     */
    public class ForbiddenException(message: String, cause: Throwable? = null) :
        NetworkAuthenticationException(403, message, cause)
}
