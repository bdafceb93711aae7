package com.sytenix.httpcore.authentication

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ArcGIS authentication challenge.
 */
public class ArcGISAuthenticationChallenge internal constructor(internal val coreArcGISAuthenticationChallenge: CoreArcGISAuthenticationChallenge) {

    /**
     * The reason that triggered this challenge.
     *
     * This contains information about what caused the challenge to be issued.
     */
    public val cause: Throwable
        get() {
            // The core error is converted on first read and cached, so later reads return the same
            // instance.
            if (::_cause.isInitialized) {
                return _cause
            }
            _cause = coreArcGISAuthenticationChallenge.error.convertToPublic()
            return _cause
        }

    private lateinit var _cause: Throwable

    /**
     * The URL of the request that caused the authentication challenge.
     */
    public val requestUrl: String
        get() = coreArcGISAuthenticationChallenge.requestURL

    /**
     * Continue with a platform API error.
     *
     * @param platformApiError the API error to answer this challenge with
     */
    private fun continueAndFailWithPlatformApiError(platformApiError: Any) {
        // The core takes the error as Any, so any Throwable passes through unchanged.
        coreArcGISAuthenticationChallenge.continueAndFailWithPlatformAPIError(platformApiError)
    }

    /**
     * Cancel this authentication challenge.
     */
    internal fun cancel() = coreArcGISAuthenticationChallenge.cancel()

    /**
     * Continue this authentication challenge with a failure.
     */
    internal fun continueAndFail() = coreArcGISAuthenticationChallenge.continueAndFail()

    /**
     * Continue with a generic [error].
     */
    internal fun continueAndFailWithError(error: Throwable) {
        continueAndFailWithPlatformApiError(error)
    }

    /**
     * Continue this authentication challenge with a user [credential].
     */
    internal fun continueWithCredential(credential: ArcGISCredential) =
        coreArcGISAuthenticationChallenge.continueWithCredential(credential.coreArcGISCredential)

    /**
     * Matching is decided by the core challenges, not by reference equality of these wrappers.
     */
    internal fun isMatch(other: ArcGISAuthenticationChallenge): Boolean {
        return this.coreArcGISAuthenticationChallenge.isMatch(other.coreArcGISAuthenticationChallenge)
    }

    /**
     * Factory for wrapping [ArcGISAuthenticationChallenge] objects.
     */
    public object Factory : WrappingFactory<CoreArcGISAuthenticationChallenge, ArcGISAuthenticationChallenge>(::ArcGISAuthenticationChallenge)
}
