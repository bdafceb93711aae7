package com.sytenix.httpcore.internal

import android.util.Log
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallenge
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.ArcGISAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallenge
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeHandler
import com.sytenix.httpcore.authentication.NetworkAuthenticationChallengeResponse
import com.sytenix.httpcore.authentication.NetworkCredentialStore
import com.sytenix.mapping.UrlUtils
import java.io.Closeable
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

/**
 * Ensures that authentication challenges are serialized so that only one authentication challenge
 * request is in progress at a time.
 */
class AuthenticationChallengeQueue(
    private val scope: CoroutineScope
) : Closeable {

    /**
     * Invoked when the network credential store is cleared.
     */
    var onCredentialStoreCleared: () -> Unit by Delegates.observable({}) { _, _, newValue ->
        networkCredentialStore.onStoreCleared = newValue
    }

    /**
     * Credential store used for network authentication challenges.
     */
    var networkCredentialStore: NetworkCredentialStore by Delegates.observable(
        NetworkCredentialStore().apply { onStoreCleared = onCredentialStoreCleared }
    ) { _, oldValue, newValue ->
        onCredentialStoreCleared()
        // Detach the old store so clearing it no longer fires this queue's callback. Replacing the
        // store is already reported as a clear by the call just above.
        oldValue.onStoreCleared = {}
        newValue.onStoreCleared = onCredentialStoreCleared
    }

    /**
     * Optional ArcGIS authentication challenge handler that will be used to respond to authentication challenges.
     */
    var arcGISAuthenticationChallengeHandler: ArcGISAuthenticationChallengeHandler? = null

    /**
     * Optional network authentication challenge handler that will be used to respond to network
     * authentication challenges.
     */
    var networkAuthenticationChallengeHandler: NetworkAuthenticationChallengeHandler? = null

    sealed class QueueMsg {
        /**
         * Either proceed with the challenge at once or add it to the pending list
         * if a challenge is already in progress.
         */
        data class EnqueueChallenge(val challenge: QueueItem) : QueueMsg()

        /**
         * In response to an invocation of an [QueueItem], sanitize the queue and then
         * proceed to the next item in the queue.
         */
        data class SanitizeQueueAndProceed(val challenge: QueueItem) : QueueMsg()
    }

    /**
     * Enqueue [QueueMsg.EnqueueChallenge] messages into the actor to be handled sequentially.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val queueActor = scope.actor<QueueMsg> {
        // the challenge currently being invoked
        var current: QueueItem? = null
        val pending = mutableListOf<QueueItem>()
        for (msg in channel) when (msg) {
            // if the queue is empty, process the challenge at once,
            // else add it to the pending list
            is QueueMsg.EnqueueChallenge -> {
                // A null current means no challenge is in progress. The actor handles one message
                // at a time, so current and pending need no locking.
                if (current == null) {
                    current = msg.challenge
                    // Launched rather than called inline because invokeChallenge sends back to
                    // this actor. An inline call would suspend that send while the loop is busy
                    // and never receiving, so the queue would deadlock.
                    launch {
                        invokeChallenge(msg.challenge)
                    }
                } else {
                    // Pending items are appended at the end, and removeFirstOrNull takes from
                    // the front. So the oldest pending challenge is invoked
                    // next.
                    pending.add(msg.challenge)
                }
            }
            is QueueMsg.SanitizeQueueAndProceed -> {
                // sanitize the pending list against the completed item,
                // then continue with the next item
                current = null
                // current is already null here. If pending ends up empty, the next
                // EnqueueChallenge starts at once.
                sanitizeChallenges(pending, msg.challenge)
                val nextChallengeToInvoke = pending.removeFirstOrNull()
                if (nextChallengeToInvoke != null) {
                    current = nextChallengeToInvoke
                    launch {
                        invokeChallenge(nextChallengeToInvoke)
                    }
                }
            }
        }
    }

    /**
     * Enqueues [challenge] for processing.
     *
     * Returns a [NetworkAuthenticationChallengeResponse] to the authentication challenge.
     */
    suspend fun enqueue(challenge: NetworkAuthenticationChallenge): NetworkAuthenticationChallengeResponse {
        // The handler and the credential store are captured now. Later changes to those properties
        // do not affect items already queued.
        val queueItem = NetworkAuthenticationChallengeQueueItem(
            handler = networkAuthenticationChallengeHandler,
            challenge = challenge,
            networkCredentialStore = networkCredentialStore
        )
        queueActor.send(QueueMsg.EnqueueChallenge(queueItem))
        // Suspends until this item is invoked, or until it is completed from a matching item.
        return queueItem.awaitResponse()
    }

    /**
     * Enqueues [challenge] for processing.
     *
     * Returns an [ArcGISAuthenticationChallengeResponse] to the authentication challenge.
     */
    suspend fun enqueue(challenge: ArcGISAuthenticationChallenge): ArcGISAuthenticationChallengeResponse {
        val queueItem = ArcGISAuthenticationChallengeQueueItem(
            handler = arcGISAuthenticationChallengeHandler,
            challenge = challenge
        )
        queueActor.send(QueueMsg.EnqueueChallenge(queueItem))
        return queueItem.awaitResponse()
    }

    /**
     * Invoke a challenge, and upon its completion, do [QueueMsg.SanitizeQueueAndProceed].
     */
    private suspend fun invokeChallenge(challenge: QueueItem) {
        challenge.invoke()
        // Sent only after invoke returns, so the next pending item never starts while this one is
        // still running.
        queueActor.send(QueueMsg.SanitizeQueueAndProceed(challenge))
    }

    /**
     * Takes every pending challenge that [completed] matches off the list and completes it with
     * [completed]'s response.
     */
    private fun sanitizeChallenges(pending: MutableList<QueueItem>, completed: QueueItem) {
        pending.removeAll { item ->
            item.matches(completed).also { matches -> if (matches) item.complete(completed) }
        }
    }

    override fun close() {
        networkCredentialStore.close()
        // Closing the actor ends its loop once queued messages are drained. A later enqueue fails
        // in send because the channel is closed.
        queueActor.close()
    }

    /**
     * An invocable entry within an [AuthenticationChallengeQueue].
     */
    sealed interface QueueItem {
        /**
         * Invokes this challenge to a method of being resolved.
         */
        suspend fun invoke()

        /**
         * Implemented in order to determine, upon completion, whether contents of a pending
         * queue contain challenges that matches this event.
         */
        fun matches(other: QueueItem): Boolean

        /**
         * Copies over the results of [challenge] to this challenge, which is known to
         * match.
         */
        fun complete(challenge: QueueItem)
    }

    /**
     * A QueueItem for a [NetworkAuthenticationChallenge].
     */
    internal class NetworkAuthenticationChallengeQueueItem(
        private val handler: NetworkAuthenticationChallengeHandler?,
        internal val challenge: NetworkAuthenticationChallenge,
        private val networkCredentialStore: NetworkCredentialStore
    ) : QueueItem {

        /**
         * Stays Cancel until invoke or complete assigns a response. complete copies whatever value
         * the other item holds.
         */
        var response: NetworkAuthenticationChallengeResponse =
            NetworkAuthenticationChallengeResponse.Cancel
            private set

        private val result = CompletableDeferred<NetworkAuthenticationChallengeResponse>()

        suspend fun awaitResponse(): NetworkAuthenticationChallengeResponse = result.await()

        override fun complete(challenge: QueueItem) {
            // Throws IllegalStateException for an item of another type. matches only accepts the
            // same type, so a matched item passes.
            check(challenge is NetworkAuthenticationChallengeQueueItem)
            response = challenge.response
            // If result is already completed, this complete call is ignored and the earlier value
            // remains.
            result.complete(response)
        }

        override suspend fun invoke() {
            // Lookup order is: the stored credential, then a proposed credential, then the
            // handler. If there is no handler, the answer is ContinueAndFail.
            response = networkCredentialStore.getCredential(challenge)?.let {
                NetworkAuthenticationChallengeResponse.ContinueWithCredential(it)
            } ?: networkCredentialStore.getProposedCredential(challenge)?.let {
                NetworkAuthenticationChallengeResponse.ContinueWithCredential(it)
            } ?: run {
                try {
                    (handler?.handleNetworkAuthenticationChallenge(challenge) ?: run {
                        // An empty hostname is logged as "unknown".
                        val host = challenge.hostname.ifEmpty { "unknown" }
                        Log.i(
                            "ArcGIS Maps SDK",
                            "A network authentication error occurred when accessing $host." +
                                " A credential may be required. For more information see " +
                                "https://developers.arcgis.com/kotlin/security-and-authentication/."
                        )
                        NetworkAuthenticationChallengeResponse.ContinueAndFail
                    }).also {
                        // possibly cache the credential
                        proposeCredential(it)
                    }
                } catch (e: Throwable) {
                    // Any throwable from the handler or from proposeCredential becomes the
                    // response instead of propagating. This includes cancellation.
                    NetworkAuthenticationChallengeResponse.ContinueAndFailWithError(e)
                }
            }
            result.complete(response)
        }

        /**
         * Items match when both are network items with the same authentication type and the same
         * hostname, ignoring case. For example, "Example.com" matches "example.com".
         */
        override fun matches(other: QueueItem): Boolean {
            // if matching against another type of QueueItem, return false
            if (other !is NetworkAuthenticationChallengeQueueItem) return false
            // if the other challenge has the same type
            if (other.challenge.networkAuthenticationType != challenge.networkAuthenticationType) {
                return false
            }
            // if the other challenge has the same host
            if (!other.challenge.hostname.equals(challenge.hostname, ignoreCase = true)) {
                return false
            }
            return true
        }

        /**
         * Cache the credential if applicable.
         */
        private suspend fun proposeCredential(response: NetworkAuthenticationChallengeResponse) {
            // Only a credential response is proposed to the store. Fail and cancel responses leave
            // the store unchanged.
            if (response is NetworkAuthenticationChallengeResponse.ContinueWithCredential) {
                networkCredentialStore.propose(challenge.hostname, response.credential)
            }
        }
    }

    /**
     * A QueueItem for an [ArcGISAuthenticationChallenge].
     */
    internal class ArcGISAuthenticationChallengeQueueItem(
        private val handler: ArcGISAuthenticationChallengeHandler?,
        internal val challenge: ArcGISAuthenticationChallenge
    ) : QueueItem {

        var response: ArcGISAuthenticationChallengeResponse =
            ArcGISAuthenticationChallengeResponse.Cancel
            private set

        private val result = CompletableDeferred<ArcGISAuthenticationChallengeResponse>()

        suspend fun awaitResponse(): ArcGISAuthenticationChallengeResponse = result.await()

        override fun complete(challenge: QueueItem) {
            check(challenge is ArcGISAuthenticationChallengeQueueItem)
            response = challenge.response
            result.complete(response)
        }

        override suspend fun invoke() {
            response = try {
                (handler?.handleArcGISAuthenticationChallenge(challenge) ?: run {
                    Log.i(
                        "ArcGIS Maps SDK",
                        "An ArcGIS authentication error occurred when accessing " +
                            "${UrlUtils.getServerContext(challenge.requestUrl)}." +
                            " An API key or credential may be required. For more information see " +
                            "https://developers.arcgis.com/kotlin/security-and-authentication/."
                    )
                    ArcGISAuthenticationChallengeResponse.ContinueAndFail
                })
            } catch (e: Throwable) {
                // Any throwable from the handler, including cancellation, is returned as the
                // response rather than rethrown.
                ArcGISAuthenticationChallengeResponse.ContinueAndFailWithError(e)
            }
            result.complete(response)
        }

        override fun matches(other: QueueItem): Boolean {
            // if matching against another type of QueueItem, return false
            if (other !is ArcGISAuthenticationChallengeQueueItem) return false
            // Matching is decided entirely by the challenge's own isMatch.
            return challenge.isMatch(other.challenge)
        }
    }
}
