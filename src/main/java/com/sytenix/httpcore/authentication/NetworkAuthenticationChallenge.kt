package com.sytenix.httpcore.authentication

/**
 * The [NetworkAuthenticationChallenge] is the parameter to the [NetworkAuthenticationChallengeHandler].
 * This structure contains both metadata describing the authentication (type, location, and cause)
 * as well as some internal state used to track repeated authentication failures.
 *
 * @property hostname The fully-qualified host name that requested authentication.
 * @property networkAuthenticationType The type of authentication being requested.
 * @property cause The underlying system error that generated the request.
 * @property failureCount A best effort count of how many previous authentication attempts have failed.
 * This is generally used internally to track failures.
 */
public data class NetworkAuthenticationChallenge(
    val hostname: String,
    val networkAuthenticationType: NetworkAuthenticationType,
    val cause: Throwable,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and toString, and
     * copy() resets it to 0.
     */
    internal var failureCount: Int = 0
}
