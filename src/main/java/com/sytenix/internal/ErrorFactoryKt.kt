/*
 * Turns a native CoreError into the Throwable callers see, and the JvmName annotation exposes
 * these top-level functions to Java as the class ErrorFactoryKt. convertToPublic branches first on
 * the error's domain, then on its CoreErrorType, and then on its numeric code range. Runtime
 * errors in the general ranges are first offered to toPlatformExceptionOrNull, and any result that
 * is not an ArcGISException gets an ArcGISException for the same error chained as its cause.
 * Messages for platform and server exceptions are built by concatenatedErrorMessage.
 */
@file:JvmName("ErrorFactoryKt")

package com.sytenix.internal

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.exceptions.ArcGISException
import com.sytenix.exceptions.ExpirationException
import com.sytenix.exceptions.FeatureFormValidationException
import com.sytenix.exceptions.GeocodeException
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.exceptions.GeotriggerException
import com.sytenix.exceptions.JsonException
import com.sytenix.exceptions.LicensingException
import com.sytenix.exceptions.MappingException
import com.sytenix.exceptions.MotionSensorException
import com.sytenix.exceptions.NetworkAnalystException
import com.sytenix.exceptions.ObjectAlreadyOwnedException
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.exceptions.ServiceException
import com.sytenix.exceptions.SymbolDictionaryException
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreErrorDomainType
import com.sytenix.internal.jni.CoreErrorType
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Converts the given [CoreError] to a public [Throwable], preserving the relevant
 * causal information in the Throwable hierarchy.
 */
fun CoreError.convertToPublic(): Throwable {
    @Suppress("DEPRECATION")
    return when (domain) {
        // Runtime-domain errors are resolved by a few specific error types first, and only then by
        // the numeric code.
        CoreErrorDomainType.ARCGISRUNTIME -> {
            // The type is computed once and reused by the nested branches, the platform mapping
            // and the authentication mapping.
            val errorType = getErrorType()
            when (errorType) {
                CoreErrorType.COMMONUSERDEFINEDFAILURE -> {
                    // The stored failure object is returned itself, so it skips the
                    // ArcGISException cause chaining applied in the else branch.
                    userDefinedFailure as Throwable
                }
                CoreErrorType.AUTHENTICATIONCHALLENGECANCELED -> {
                    // The cause is the underlying error converted to an authentication exception,
                    // using the underlying error's own type, or null when there is no underlying
                    // error.
                    OperationCancelledException(message).initCause(
                        underlyingError?.let {
                            it.toAuthenticationException(errorType = underlyingError.getErrorType())
                        }
                    )
                }
                else -> {
                    // The code range picks the exception family; for example, code 4012 falls in
                    // 4000..4999 and gives a GeocodeException. The rerouting type's code is
                    // matched in the 5000s branch. The result then passes through the let below,
                    // which calls initCause with ArcGISException.create(this) on anything that is
                    // not an ArcGISException.
                    when (code) {
                        in 0..999, in 10000..10999 -> {
                            // For codes 0..999 and 10000..10999, a matching platform exception
                            // such as IllegalArgumentException takes precedence; otherwise a
                            // generic ArcGISException is created.
                            toPlatformExceptionOrNull(errorType)
                                ?: ArcGISException.create(this)
                        }

                        in 3000..3999 -> GeodatabaseException(this)
                        in 4000..4999 -> GeocodeException(this)
                        in 5000..5999, CoreErrorType.NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE.value ->
                            NetworkAnalystException(this)

                        in 6000..6999 -> JsonException(this)
                        in 7000..7999 -> MappingException(this)
                        in 8000..8999 -> LicensingException(this)
                        in 16000..16999 -> GeotriggerException(this)
                        in 17000..17999 -> MotionSensorException(this)
                        in 18000..18999 -> toAuthenticationException(errorType)
                        in 19000..19999 -> SymbolDictionaryException(this)
                        in 20000..20999 -> FeatureFormValidationException.create(this)
                        else -> ArcGISException.create(this)
                    }.let { throwable ->
                        if (throwable !is ArcGISException) {
                            // Chain the first ArcGISException as the first cause of the exception.
                            throwable.apply { initCause(ArcGISException.create(this@convertToPublic)) }
                        } else throwable
                    }
                }
            }
        }

        // Server errors keep their numeric code, get the joined message, and carry an
        // ArcGISException for the same error as their cause.
        CoreErrorDomainType.ARCGISSERVER -> {
            ServiceException(
                code,
                concatenatedErrorMessage(message, additionalMessage),
                ArcGISException.create(this)
            )
        }

        else -> ArcGISException.create(this)
    }
}

/**
 * Concatenates two messages such that they are separated by a single sentence-separating period,
 * and ends with a period, unless the resulting string is empty, in which case an empty string
 * will be returned.
 */
fun concatenatedErrorMessage(coreMessage: String?, additionalMessage: String?) =
    (coreMessage?.trim() ?: "").let { returnMessage ->
        if (!additionalMessage.isNullOrBlank()) {
            // A lone space is used when the first part already ends with a period, otherwise ". "
            // is used; for example, "Failed" and " bad input " become "Failed. bad input", and the
            // last step then adds the final period.
            returnMessage +
                "${if (returnMessage.endsWith(".")) " " else ". "}${additionalMessage.trim()}"
        } else {
            // A null or blank additional message leaves only the trimmed core message.
            returnMessage
        }
    }.let { returnMessage ->
        if (returnMessage.isNotBlank() && !returnMessage.endsWith(".")) {
            "$returnMessage."
        } else {
            // A blank result is returned unchanged, so two null messages give an empty string
            // rather than ".".
            returnMessage
        }
    }

/**
 * Returns the [CoreErrorType] matching the code of this [CoreError].
 */
fun CoreError.getErrorType(): CoreErrorType =
    CoreErrorType.fromValue(code)

/**
 * Returns an instance of [ArcGISAuthenticationException] corresponding to the given [CoreError].
 */
private fun CoreError.toAuthenticationException(errorType: CoreErrorType): ArcGISAuthenticationException {
    // The type is passed in instead of being read from the receiver, and each caller passes the
    // type that matches the receiver; unlisted types fall back to the generic create.
    return when (errorType) {
        CoreErrorType.AUTHENTICATIONINVALIDCREDENTIALS -> ArcGISAuthenticationException.InvalidCredentialException(this)
        CoreErrorType.AUTHENTICATIONUNABLETODETERMINETOKENURL -> ArcGISAuthenticationException.UnableToDetermineTokenUrlException(this)
        CoreErrorType.AUTHENTICATIONTOKENEXPIRED -> ArcGISAuthenticationException.TokenExpiredException(this)
        CoreErrorType.AUTHENTICATIONTOKENREQUIRED -> ArcGISAuthenticationException.TokenRequiredException(this)
        CoreErrorType.AUTHENTICATIONINVALIDAPIKEY -> ArcGISAuthenticationException.InvalidApiKeyException(this)
        CoreErrorType.AUTHENTICATIONINVALIDTOKEN -> ArcGISAuthenticationException.InvalidTokenException(this)
        CoreErrorType.AUTHENTICATIONFORBIDDEN -> ArcGISAuthenticationException.ForbiddenException(this)
        CoreErrorType.AUTHENTICATIONSSLREQUIRED -> ArcGISAuthenticationException.SslRequiredException(this)
        CoreErrorType.AUTHENTICATIONCREDENTIALCANNOTBESHARED -> ArcGISAuthenticationException.CredentialCannotBeSharedException(this)
        CoreErrorType.AUTHENTICATIONOAUTHFAILURE -> ArcGISAuthenticationException.OAuthException(this)
        else -> ArcGISAuthenticationException.create(this)
    }
}

/**
 * Returns an instance of [Throwable] corresponding to the given [CoreError] and [CoreErrorType],
 * or returns null if no conversion to platform exception from the specified [CoreErrorType] is
 * available.
 */
private fun CoreError.toPlatformExceptionOrNull(errorType: CoreErrorType): Throwable? = when (errorType) {
    // Platform exceptions carry only the joined message, not the CoreError; convertToPublic
    // attaches the ArcGISException cause afterwards.
    CoreErrorType.COMMONOUTOFRANGE, CoreErrorType.STDOUTOFRANGE ->
        IndexOutOfBoundsException(concatenatedErrorMessage(message, additionalMessage))
    CoreErrorType.COMMONINVALIDARGUMENT, CoreErrorType.STDINVALIDARGUMENT, CoreErrorType.STDRANGEERROR ->
        IllegalArgumentException(concatenatedErrorMessage(message, additionalMessage))
    // Native null-pointer errors map to the JVM NullPointerException so that callers can catch the
    // familiar type.
    CoreErrorType.COMMONNULLPTR -> NullPointerException(
        concatenatedErrorMessage(
            message,
            additionalMessage
        )
    )
    // User cancellation becomes OperationCancelledException, the same type used for a cancelled
    // authentication challenge.
    CoreErrorType.COMMONUSERCANCELED -> OperationCancelledException(
        concatenatedErrorMessage(
            message,
            additionalMessage
        )
    )
    CoreErrorType.COMMONFILENOTFOUND -> FileNotFoundException(
        concatenatedErrorMessage(
            message,
            additionalMessage
        )
    )
    CoreErrorType.COMMONNOTIMPLEMENTED -> UnsupportedOperationException(
        concatenatedErrorMessage(
            message,
            additionalMessage
        )
    )
    CoreErrorType.COMMONTIMEOUT -> TimeoutException(
        concatenatedErrorMessage(
            message,
            additionalMessage
        )
    )
    // Both the general I/O and the file error types map to IOException; a file-not-found error is
    // caught by the earlier, more specific branch.
    CoreErrorType.COMMONIO, CoreErrorType.COMMONFILE ->
        IOException(concatenatedErrorMessage(message, additionalMessage))
    // All four of these state and call errors map to IllegalStateException.
    CoreErrorType.COMMONILLEGALSTATE, CoreErrorType.COMMONINVALIDCALL,
    CoreErrorType.COMMONINVALIDACCESS, CoreErrorType.STDBADFUNCTIONCALL ->
        IllegalStateException(concatenatedErrorMessage(message, additionalMessage))
    // These last mappings build SDK exceptions from the CoreError itself, so they keep its details
    // instead of only a message.
    CoreErrorType.COMMONINVALIDJSON -> JsonException(this)
    CoreErrorType.COMMONOBJECTALREADYOWNED -> ObjectAlreadyOwnedException(this)
    // Null tells convertToPublic to fall back to ArcGISException.create.
    CoreErrorType.COMMONEXPIRED -> ExpirationException(this)
    else -> null
}
