package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Token credential for authentication with an ArcGIS Server Token Service.
 *
 */
public class TokenCredential internal constructor(internal val coreTokenCredential: CoreTokenCredential) :
    ArcGISCredential(coreTokenCredential) {

    /**
     * The expiration interval of the token, or null if the interval is not positive.
     */
    public val tokenExpirationInterval: Int?
        get() = if (coreTokenCredential.tokenExpirationInterval > 0) coreTokenCredential.tokenExpirationInterval else null

    /**
     * Retrieves the token information of this credential.
     *
     */
    public suspend fun getTokenInfo(): Result<TokenInfo> {
        // runCatching also catches CancellationException, so onFailure rethrows it to let
        // coroutine cancellation propagate instead of returning it as a failed Result.
        return runCatching {
            // A null task or null converted result throws at !!, and runCatching reports that as a
            // failure rather than letting it escape.
            CoreTaskWrapper.Factory.convertToPublic(coreTokenCredential.tokenInfoAsync)!!.await { coreElement: CoreElement ->
                TokenInfo.Factory.convertToPublic(coreElement.valueAsTokenInfo)!!
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Each create function wraps the core task result as a TokenCredential through Factory.
     */
    public companion object {
        /**
         * Generates a token from the provided [url], [username], and [password].
         * A null or negative [tokenExpirationInterval] is passed on as 0.
         */
        public suspend fun create(
            url: String,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null,
        ): Result<TokenCredential> {
            // Every failure except CancellationException comes back as Result.failure.
            return runCatching {
                // A null or negative interval such as -5 is sent as 0, while 60 is sent unchanged.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createAsync(
                        url,
                        username,
                        password,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement: CoreElement ->
                    Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
                }
            }.onFailure { if (it is CancellationException) throw it }
        }

        /**
         * Generates a token for a network secured [url] and [username].
         * A null or negative [tokenExpirationInterval] is passed on as 0.
         */
        public suspend fun createNetworkSecured(
            url: String,
            username: String,
            tokenExpirationInterval: Int? = null,
        ): Result<TokenCredential> {
            return runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createNetworkSecuredAsync(
                        url,
                        username,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement: CoreElement ->
                    Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
                }
            }.onFailure { if (it is CancellationException) throw it }
        }

        /**
         * Generates a token from the provided [challenge], [username], and [password].
         * A null or negative [tokenExpirationInterval] is passed on as 0.
         */
        public suspend fun createWithChallenge(
            challenge: ArcGISAuthenticationChallenge,
            username: String,
            password: String,
            tokenExpirationInterval: Int? = null,
        ): Result<TokenCredential> {
            return runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreTokenCredential.createWithChallengeAsync(
                        challenge.coreArcGISAuthenticationChallenge,
                        username,
                        password,
                        tokenExpirationInterval?.takeIf { it >= 0 } ?: 0
                    )
                )!!.await { coreElement: CoreElement ->
                    Factory.convertToPublic(coreElement.valueAsTokenCredential)!!
                }
            }.onFailure { if (it is CancellationException) throw it }
        }
    }

    /**
     * The constructor is internal, so public code gets instances only from the create functions or
     * other wrapping of a core credential.
     */
    internal object Factory :
        WrappingFactory<CoreTokenCredential, TokenCredential>(::TokenCredential)
}
