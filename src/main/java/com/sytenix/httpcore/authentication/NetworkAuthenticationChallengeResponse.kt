package com.sytenix.httpcore.authentication

/**
 * A sealed class representing the user's response to a network authentication challenge.
 */
public sealed class NetworkAuthenticationChallengeResponse {

    /**
     * The user has chosen to continue authentication with the given [NetworkCredential].
     *
     * @param credential The [NetworkCredential] to use for authentication.
     */
    public data class ContinueWithCredential(
        public val credential: NetworkCredential
    ) : NetworkAuthenticationChallengeResponse()

    /**
     * The user has chosen to continue authentication without providing a credential.
     */
    public object ContinueAndFail : NetworkAuthenticationChallengeResponse()

    /**
     * The user has chosen to continue authentication and fail the network challenge with the given [error].
     *
     * @param error The [Throwable] the authentication fails with.
     */
    public data class ContinueAndFailWithError(
        public val error: Throwable
    ) : NetworkAuthenticationChallengeResponse()

    /**
     * The user has chosen to cancel the request.
     */
    public object Cancel : NetworkAuthenticationChallengeResponse()
}
