package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * An [ArcGISCredential] obtained through OAuth user sign-in.
 *
 * @property authorizationCode the authorization code for the credential.
 * @property configuration the configuration for OAuth
 */
public class OAuthUserCredential internal constructor(internal val coreOAuthUserCredential: CoreOAuthUserCredential) : ArcGISCredential(coreOAuthUserCredential) {

    internal object Factory : WrappingFactory<CoreOAuthUserCredential, OAuthUserCredential>(::OAuthUserCredential)

    /**
     * The authorization code for the credential.
     */
    public val authorizationCode: String
        get() = coreOAuthUserCredential.authorizationCode

    /**
     * This [configuration] property is lazily initialized the first time it is accessed.
     */
    private var _configuration: OAuthUserConfiguration? = null

    /**
     * The configuration for OAuth.
     */
    public val configuration: OAuthUserConfiguration
        get() {
            _configuration?.let { return it }
            // The wrapper is built once and kept, so later reads return the same instance. The !!
            // throws if the core configuration cannot be converted.
            OAuthUserConfiguration.Factory.convertToPublic(coreOAuthUserCredential.configuration)!!.let {
                _configuration = it
                return it
            }
        }

    /**
     * Gets the current token info for the credential.
     * A [CancellationException] is rethrown instead of being returned in the result.
     */
    public suspend fun getTokenInfo(): Result<OAuthUserTokenInfo> {
        // runCatching also catches CancellationException. Rethrowing it in onFailure lets
        // coroutine cancellation propagate instead of becoming a failed Result. A null from a
        // conversion fails the Result through !!.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.tokenInfoAsync)!!.await { coreElement ->
                OAuthUserTokenInfo.Factory.convertToPublic(coreElement.valueAsOAuthUserTokenInfo)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Revokes the token for the receiver.
     * A [CancellationException] is rethrown instead of being returned in the result.
     */
    public suspend fun revokeToken(): Result<Unit> {
        // As in getTokenInfo, only cancellation escapes. Any other failure, including a null task
        // wrapper, is returned in the Result.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreOAuthUserCredential.revokeTokenAsync())!!.await<Unit>()
        }.onFailure { if (it is CancellationException) throw it }
    }

    public companion object {

        /**
         * Creates a credential by signing in with the given [configuration].
         *
         * @param configuration the configuration for OAuth.
         * @param startSignIn called with the login prompt to start the sign-in.
         */
        public suspend fun create(
            configuration: OAuthUserConfiguration,
            startSignIn: (OAuthUserLoginPrompt) -> Unit
        ): Result<OAuthUserCredential> {
            // The bundle pairs the configuration with the startSignIn callback and is the login
            // context handed to the core.
            val bundle = OAuthUserSignIn.Bundle(configuration, startSignIn)
            return createWithLoginContext(configuration, bundle)
        }

        /**
         * Creates a credential with the given [configuration] and platform login context.
         * A [CancellationException] is rethrown instead of being returned in the result.
         */
        internal suspend fun createWithLoginContext(
            configuration: OAuthUserConfiguration,
            loginContext: Any
        ): Result<OAuthUserCredential> {
            // Cancellation is rethrown so a cancelled caller stops. Other failures come back as a
            // failed Result.
            return runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreOAuthUserCredential.createWithLoginContextAsync(
                        configuration.coreOAuthUserConfiguration,
                        loginContext
                    )
                )!!.await { coreElement ->
                    OAuthUserCredential.Factory.convertToPublic(coreElement.valueAsOAuthUserCredential)!!
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }
}
