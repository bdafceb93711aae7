package com.sytenix.exceptions

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.concatenatedErrorMessage
import com.sytenix.internal.jni.CoreError

/**
 * Base class for all ArcGIS Runtime Exceptions. Concrete subclasses contain specific error
 * information.
 *
 * @constructor Creates a new instance with the specified error code, message, additional message, and additional
 *   information.
 */
public sealed class ArcGISException(
    public val errorCode: Int,
    private val errorMessage: String?,
    public val additionalMessage: String?,
    public val additionalInformation: Map<String, String>,
    cause: Throwable?,
) : RuntimeException() {

    /**
     * Constructs a public ArcGIS Runtime exception from a CoreError's elements.
     */
    constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        coreError.additionalInformation.convertToPublic(),
        null,
    )

    /**
     * The no-argument super constructor leaves the cause unset, so initCause may be called here
     * once. A null cause is skipped so it stays unset rather than fixed to null.
     */
    init {
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * The message is built on each read from both parts, so nothing is passed to the super
     * constructor.
     */
    override val message: String? get() = concatenatedErrorMessage(errorMessage, additionalMessage)

    /**
     * @suppress
     */
    public override fun toString(): String {
        // Throwable.toString appends the localized message, which defaults to message, e.g.
        // "ArcGISExceptionImpl: text (errorCode: 5)".
        return super.toString() + " (errorCode: " + errorCode + ')'
    }

    public companion object {
        /**
         * Hidden from Java callers; always builds ArcGISExceptionImpl, with no cause.
         */
        @JvmSynthetic
        internal fun create(coreError: CoreError): ArcGISException = ArcGISExceptionImpl(coreError)

        /**
         * The only factory that carries a cause through to initCause.
         */
        @JvmSynthetic
        internal fun create(
            errorCode: Int,
            errorMessage: String?,
            additionalMessage: String?,
            additionalInformation: Map<String, String>,
            cause: Throwable?
        ): ArcGISException =
            ArcGISExceptionImpl(
                errorCode,
                errorMessage,
                additionalMessage,
                additionalInformation,
                cause
            )
    }
}
