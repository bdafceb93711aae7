package com.sytenix.httpcore.authentication

/**
 * The response to an ArcGIS authentication challenge.
 */
public sealed class ArcGISAuthenticationChallengeResponse {

    /**
     * The request is to be continued with the provided credential.
     */
    public data class ContinueWithCredential(public val credential: ArcGISCredential) : ArcGISAuthenticationChallengeResponse()

    /**
     * The request is to be failed with the provided error.
     *
     * @param error The generic error to be used in this response.
     */
    public data class ContinueAndFailWithError(public val error: Throwable) : ArcGISAuthenticationChallengeResponse()

    /**
     * The request is to be failed.
     */
    public object ContinueAndFail : ArcGISAuthenticationChallengeResponse()

    /**
     * The request is to be cancelled.
     */
    public object Cancel : ArcGISAuthenticationChallengeResponse()

}
