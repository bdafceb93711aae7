package com.sytenix.httpcore.authentication

/**
 * ArcGIS Authentication Challenge Handler provides an mechanism to respond to a challenge from a network resource.
 */
public interface ArcGISAuthenticationChallengeHandler {
    /**
     * The returned response decides whether the challenged request continues, fails or is
     * cancelled.
     */
    public suspend fun handleArcGISAuthenticationChallenge(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse
}
