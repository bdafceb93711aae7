package com.sytenix.exceptions

/**
 * This exception is thrown when an issue occurs while communicating with a service.
 * It provides details about the error, including an optional error code.
 *
 * @param code an optional error code
 * @param message the error message
 * @param cause (optional) the cause of this exception
 */
public class ServiceException(
    public val code: Int?,
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    /**
     * @suppress
     */
    override fun toString(): String = super.toString() + " (errorCode: $code)"
}
