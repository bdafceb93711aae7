package com.sytenix.httpcore.authentication

/**
 * One OAuth user sign-in: the page to open ([initialUrl]) with the configuration it is for; the
 * app completes it by answering [oAuthUserSignInPrompt] with the redirect URL or an error.
 */
internal class OAuthUserSignIn(
    val initialUrl: String,
    val oauthUserConfiguration: OAuthUserConfiguration,
    val oAuthUserSignInPrompt: OAuthUserLoginPrompt
) {
    /**
     * Hands the prompt to the app's start callback of the sign-in's [Bundle].
     */
    operator fun invoke() {
        (oAuthUserSignInPrompt.context as Bundle).startSignIn(oAuthUserSignInPrompt)
    }

    /**
     * The login context handed to the core with a sign-in: the configuration and the app's callback
     * that starts the sign-in with the prompt.
     */
    class Bundle(
        val oAuthUserConfiguration: OAuthUserConfiguration,
        val startSignIn: (OAuthUserLoginPrompt) -> Unit
    )
}
