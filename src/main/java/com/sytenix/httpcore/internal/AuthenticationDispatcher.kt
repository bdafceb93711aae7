/*
 * Routes authentication challenges through a single AuthenticationChallengeQueue created in
 * ArcGISEnvironment.scope. Each handler and credential-store property reads and writes that queue.
 * Both handle methods enqueue the challenge there and suspend until a response arrives. ArcGIS
 * challenges are answered on the Default dispatcher by calling the matching continuation on the
 * challenge, while network challenges hand the response back to the caller.
 */
package com.sytenix.httpcore.internal

import com.sytenix.ArcGISEnvironment
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * A class to dispatch authentication based handlers.
 */
internal class AuthenticationDispatcher {
    /**
     * Although lazy, this is initialized while the object is constructed, because the field
     * initializers below call getChallengeQueue().
     */
    private val challengeQueueLazy = lazy {
        AuthenticationChallengeQueue(ArcGISEnvironment.scope)
    }

    private fun getChallengeQueue(): AuthenticationChallengeQueue {
        return challengeQueueLazy.value
    }

    /**
     * Lazy yields the same value on every access, so all four fields and every getChallengeQueue()
     * call refer to one queue; setting a handler through any property changes the queue that every
     * enqueue call uses.
     */
    private val arcGISChallengeQueue = getChallengeQueue()
    private val networkChallengeQueue = getChallengeQueue()
    private val onCredentialStoreClearedQueue = getChallengeQueue()
    private val networkCredentialStoreQueue = getChallengeQueue()

    /**
     * An authentication challenge handler for ArcGIS network resources.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler?
        get() = arcGISChallengeQueue.arcGISAuthenticationChallengeHandler
        set(value) {
            arcGISChallengeQueue.arcGISAuthenticationChallengeHandler = value
        }

    /**
     * An authentication challenge handler for non-ArcGIS network resources.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler?
        get() = networkChallengeQueue.networkAuthenticationChallengeHandler
        set(value) {
            networkChallengeQueue.networkAuthenticationChallengeHandler = value
        }

    /**
     * A credential store for non-ArcGIS network resources.
     */
    var networkCredentialStore: NetworkCredentialStore
        get() = networkCredentialStoreQueue.networkCredentialStore
        set(value) {
            networkCredentialStoreQueue.networkCredentialStore = value
        }

    /**
     * A callback for notifying a non-ArcGIS authentication challenge handler that credentials were cleared from
     * the network credential store.
     */
    var onNetworkCredentialStoreCleared: () -> Unit
        get() = onCredentialStoreClearedQueue.onCredentialStoreCleared
        set(value) {
            onCredentialStoreClearedQueue.onCredentialStoreCleared = value
        }

    /**
     * Handles an ArcGIS-based authentication challenge.
     *
     * @param challenge A challenge object representing the authentication request.
     */
    fun handleArcGISChallengeAsync(challenge: ArcGISAuthenticationChallenge): Deferred<Unit> =
        ArcGISEnvironment.scope.async(Dispatchers.Default) {
            // Suspends until the queue produces a response; this call sits outside the try, so an
            // exception it throws completes the returned Deferred exceptionally instead of
            // reaching the challenge.
            val response = getChallengeQueue().enqueue(challenge)

            // The when has no else branch, so it covers exactly these four response types, and
            // each maps to one continuation call on the challenge.
            try {
                when (response) {
                    is ArcGISAuthenticationChallengeResponse.ContinueWithCredential ->
                        challenge.continueWithCredential(response.credential)

                    is ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError -> {
                        challenge.continueAndFailWithError(response.error)
                    }

                    is ArcGISAuthenticationChallengeResponse.ContinueAndFail -> {
                        challenge.continueAndFail()
                    }

                    is ArcGISAuthenticationChallengeResponse.Cancel -> {
                        challenge.cancel()
                    }
                }
            } catch (e: Throwable) {
                // Any throwable raised while continuing, including one from
                // continueWithCredential, is passed back to the challenge as its failure error, so
                // the Deferred completes normally unless this call throws as well.
                challenge.continueAndFailWithError(e)
            }
        }

    /**
     * Handles a non-ArcGIS-based authentication challenge.
     *
     * @param challenge A challenge object representing the authentication request.
     */
    suspend fun handleNetworkAuthenticationChallenge(
        challenge: NetworkAuthenticationChallenge
    ): NetworkAuthenticationChallengeResponse = getChallengeQueue().enqueue(challenge)
}
