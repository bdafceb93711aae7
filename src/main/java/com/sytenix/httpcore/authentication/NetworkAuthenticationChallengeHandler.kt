package com.sytenix.httpcore.authentication

/**
 * The [NetworkAuthenticationChallengeHandler] is used to provide credentials to satisfy an authentication request.
 */
public interface NetworkAuthenticationChallengeHandler {

    /**
     * The [handleNetworkAuthenticationChallenge] is called in response to an authentication challenge. The
     * [challenge] parameter specifies the authentication method and location for the request.
     *
     * @param challenge The authentication method and location for the request.
     * @return the response to the challenge.
     */
    public suspend fun handleNetworkAuthenticationChallenge(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse

}
