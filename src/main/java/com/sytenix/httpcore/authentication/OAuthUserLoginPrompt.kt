/*
 * Wraps the core login prompt that OAuthUserCredential.create passes to its startSignIn callback.
 * The sign-in code reads the authorize and redirect URLs, then answers through a respond overload
 * with either the resulting URL or a platform error object.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserLoginPrompt
import com.sytenix.internal.wrapping.WrappingFactory

public class OAuthUserLoginPrompt internal constructor(internal val coreOAuthUserLoginPrompt: CoreOAuthUserLoginPrompt) {

    public fun respond(platformApiError: Any) {
        coreOAuthUserLoginPrompt.respondWithError(platformApiError)
    }

    public fun respond(url: String) {
        coreOAuthUserLoginPrompt.respond(url)
    }

    internal val authorizeUrl: String
        get() = coreOAuthUserLoginPrompt.authorizeURL

    private var _context: Any? = null

    /**
     * Caches the first non-null context from the core prompt; a null result is not cached, so the
     * core is asked again on each read until it returns a value.
     */
    internal val context: Any?
        get() {
            _context?.let {
                return it
            }
            coreOAuthUserLoginPrompt.context.let {
                _context = it
                return it
            }
        }

    internal val preferPrivateWebBrowserSession: Boolean
        get() = coreOAuthUserLoginPrompt.preferPrivateWebBrowserSession

    internal val redirectUrl: String
        get() = coreOAuthUserLoginPrompt.redirectURL

    internal object Factory : WrappingFactory<CoreOAuthUserLoginPrompt, OAuthUserLoginPrompt>(::OAuthUserLoginPrompt)
}
