/*
 * Adapts authentication and request types for the HTTP client: one function turns a network
 * challenge response into a credential or an exception, and the other copies a BaseRequest into an
 * HttpClientRequest.
 */
@file:JvmName("ExtensionsKt")

package com.sytenix.httpcore.internal

import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.httpcore.BaseRequest
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredential
import com.sytenix.internal.UserAgent

/**
 * Returns the credential from the response if the response was to continue with credential. Otherwise
 * throws the error/cancellation exception.
 */
internal fun NetworkAuthenticationChallengeResponse.getCredentialOrThrow(
    authenticationChallenge: NetworkAuthenticationChallenge,
): NetworkCredential {
    // Only ContinueWithCredential returns; Cancel throws an OperationCancelledException whose
    // cause is the challenge's cause, ContinueAndFail rethrows that cause itself, and
    // ContinueAndFailWithError throws the error carried by the response.
    return when (this) {
        is NetworkAuthenticationChallengeResponse.ContinueWithCredential -> credential
        is NetworkAuthenticationChallengeResponse.Cancel ->
            throw OperationCancelledException("User cancelled authentication challenge").initCause(
                authenticationChallenge.cause
            )
        is NetworkAuthenticationChallengeResponse.ContinueAndFail ->
            throw authenticationChallenge.cause
        is NetworkAuthenticationChallengeResponse.ContinueAndFailWithError -> throw error
    }
}

/**
 * Converts a BaseRequest to an HttpClientRequest.
 */
internal fun BaseRequest.toHttpClientRequest(): HttpClientRequest {
    // Every field is copied as is, and the user agent is read from UserAgent on each call rather
    // than taken from the request.
    return HttpClientRequest.Builder(url)
        .parameters(parameters)
        .httpOperation(httpOperation)
        .contentType(contentType)
        .rawData(rawData)
        .fileParts(fileParts)
        .headers(headers)
        .userAgent(UserAgent.toString())
        .build()
}
