package com.sytenix.httpcore.authentication

import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.io.JsonSerializable
import java.io.Closeable
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A credential store that provides functionality to add, remove, and retrieve network credentials
 * for respective URLs. Credentials can be persisted using the given [persistentStore].
 *
 * @param scope some Coroutine scope
 * @param persistentStore an object that handles saving the credentials. New/removed credentials
 * will be updated to the persistent store.
 */
public class NetworkCredentialStore(
    private val scope: CoroutineScope,
    internal val persistentStore: PersistentNetworkCredentialStore? = null
) : Closeable {

    /**
     * Uses its own scope and no persistent store.
     */
    public constructor() : this(createSupervisorScope())

    /**
     * Represent a change in the store.
     *
     * @property action the action that occurred
     */
    public data class StoreChangedEvent(val action: Action) {
        /**
         * The action that occurred in the store.
         */
        public sealed class Action {
            /**
             * Emitted when credentials are added to the store.
             *
             * @property key the key for the credential
             * @property addedCredential the credential added to the store
             */
            public data class CredentialAdded(
                val key: Key,
                val addedCredential: NetworkCredential
            ) : Action()

            /**
             * Emitted when credentials are updated in the store.
             *
             * @property key the key for the credential
             * @property updatedCredential the credential updated in the store
             */
            public data class CredentialUpdated(
                val key: Key,
                val updatedCredential: NetworkCredential
            ) : Action()

            /**
             * Emitted when the credential store is cleared.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * A key based on hostname and [type] used to store credentials within a hash map.
     *
     * @property hostname The hostname for the credential. Case is ignored.
     * @property type The type of network authentication.
     */
    @Serializable
    public data class Key private constructor(
        public val hostname: String,
        public val type: NetworkAuthenticationType
    ) : JsonSerializable {

        public companion object {
            /**
             * @param hostname a hostname for the credential. Case is ignored.
             * @param type the type of network authentication.
             */
            public fun create(
                hostname: String,
                type: NetworkAuthenticationType
            ): Key = Key(hostname.lowercase(Locale.ROOT), type)

            /**
             * Parses a given json string to a [Key].
             * The string is expected to conform to the Key [type] definition.
             *
             * @return A [Key] created from a json string, or null if parsing fails.
             */
            public fun fromJsonOrNull(json: String): Key? =
                try {
                    // Any failure, including malformed JSON, yields null instead of an exception.
                    Json.decodeFromString(serializer(), json)
                } catch (e: Throwable) {
                    null
                }

        }

        public override fun toJson(): String = Json.encodeToString(serializer(), this)
    }

    /**
     * No event is kept for replay; events are buffered only until every current subscriber has
     * received them. The persistent-store collector subscribes after restoring, so it does not
     * receive the CredentialAdded events from the restore. With DROP_OLDEST, tryEmit never
     * returns false.
     */
    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emitted whenever actions are performed on the store.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> =
        _credentialStoreChanged.asSharedFlow()

    /**
     * Invoked when all credentials are removed from the store.
     */
    internal var onStoreCleared: () -> Unit = {}

    /**
     * All reads and writes of the two maps go through this actor. Messages are handled one at a
     * time, in the order they were sent. The UNLIMITED capacity means send never waits for buffer
     * space.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val storeActor: SendChannel<StoreMsg> =
        scope.actor(capacity = Channel.UNLIMITED) {
            val validCredentials = mutableMapOf<Key, NetworkCredential>()
            val proposedCredentials = mutableMapOf<Key, NetworkCredential>()
            // The actor coroutine always has a Job. It becomes the parent of the scope used for
            // the validation watchers launched below.
            val parentJob = coroutineContext[Job]
            check(parentJob != null)
            val scope = createSupervisorScope(parentJob)

            for (msg in channel) {
                when (msg) {
                    is StoreMsg.GetCredential -> {
                        // The key is built with Key.create, so the lookup lowercases the challenge
                        // hostname the same way propose does.
                        val key = Key.create(
                            msg.challenge.hostname,
                            msg.challenge.networkAuthenticationType
                        )
                        val credential = when (msg.credentialStoreType) {
                            StoreMsg.CredentialStoreType.Valid -> validCredentials[key]
                            StoreMsg.CredentialStoreType.Proposed -> proposedCredentials[key]
                        }
                        // Completes with null when no credential is stored under the key.
                        msg.response.complete(credential)
                    }

                    is StoreMsg.GetCredentials -> {
                        // Keys differ by authentication type, so one hostname can match several
                        // credentials. The result is empty when none match.
                        val mapOfCreds = mutableMapOf<Key, NetworkCredential>()
                        for ((k, credential) in validCredentials) {
                            // Stored hostnames are already lowercase. Ignoring case here lets the
                            // argument be in any case.
                            if (k.hostname.equals(msg.hostname, ignoreCase = true)) {
                                mapOfCreds[k] = credential
                            }
                        }
                        msg.response.complete(mapOfCreds.values.toList())
                    }

                    is StoreMsg.GetSize -> {
                        when (msg.credentialStoreType) {
                            StoreMsg.CredentialStoreType.Valid ->
                                msg.response.complete(validCredentials.size)

                            StoreMsg.CredentialStoreType.Proposed ->
                                msg.response.complete(proposedCredentials.size)
                        }
                    }

                    is StoreMsg.Propose -> {
                        // ServerTrust credentials skip the proposed map entirely.
                        when (msg.credential) {
                            // ServerTrust credentials are stored as valid without validation.
                            is ServerTrust -> addCredentialAndNotify(
                                validCredentials,
                                msg.key,
                                msg.credential
                            )

                            else -> {
                                // Store the proposed credential immediately.
                                proposedCredentials[msg.key] = msg.credential
                                // Wait until the validation status leaves NotValidated, then drop
                                // the proposed credential and keep it only if it is valid.
                                scope.launch {
                                    // This suspends until the status flow emits another status. If
                                    // the watcher is cancelled first, by RemoveAll or close, the
                                    // proposal is never promoted to valid.
                                    msg.credential.validationStatus.first { status ->
                                        status != NetworkCredential.ValidationStatus.NotValidated
                                    }
                                    // The proposal is dropped whatever the outcome. It is added to
                                    // the valid map only if the status read next is Valid.
                                    proposedCredentials.remove(msg.key)

                                    if (msg.credential.validationStatus.value ==
                                        NetworkCredential.ValidationStatus.Valid) {
                                        // Only keep the proposed credentials if they become valid.
                                        addCredentialAndNotify(
                                            validCredentials,
                                            msg.key,
                                            msg.credential
                                        )
                                    }
                                }
                            }
                        }
                        // The caller resumes as soon as the proposal is recorded, before
                        // validation finishes.
                        msg.response.complete(Unit)
                    }

                    is StoreMsg.PutValid -> {
                        // Overwrites any credential already stored under the key.
                        addCredentialAndNotify(validCredentials, msg.key, msg.credential)
                        msg.response.complete(Unit)
                    }

                    is StoreMsg.RemoveAll -> {
                        validCredentials.clear()
                        proposedCredentials.clear()
                        // Cancels the pending validation watchers, so a proposal in flight cannot
                        // add a credential back after the clear.
                        scope.coroutineContext.cancelChildren()
                        // This runs inside the actor, before the event is emitted and before the
                        // caller resumes.
                        onStoreCleared()
                        _credentialStoreChanged.tryEmit(
                            StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved)
                        )
                        msg.response.complete(Unit)
                    }
                }
            }
        }

    private fun addCredentialAndNotify(
        credentials: MutableMap<Key, NetworkCredential>,
        key: Key,
        credential: NetworkCredential
    ) {
        // The key is checked before the put, so replacing an existing key is reported as
        // CredentialUpdated rather than CredentialAdded.
        val isUpdate = credentials.containsKey(key)
        credentials[key] = credential
        val action = if (isUpdate) {
            StoreChangedEvent.Action.CredentialUpdated(key, credential)
        } else {
            StoreChangedEvent.Action.CredentialAdded(key, credential)
        }

        // tryEmit does not suspend, which lets this be called from the actor loop and the watchers
        // without blocking.
        _credentialStoreChanged.tryEmit(StoreChangedEvent(action))
    }

    /** Adds a valid credential to the store. */
    private suspend fun putValid(key: Key, credential: NetworkCredential) {
        // Each request carries a deferred that the actor completes. The caller suspends until its
        // message has been handled.
        val response = CompletableDeferred<Unit>()
        storeActor.send(
            StoreMsg.PutValid(credential, key, response)
        )
        return response.await()
    }

    private fun subscribeCredentialStoreChanged() {
        // Without a persistent store, nothing is subscribed and changes stay in memory.
        persistentStore?.let { store ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // A SharedFlow never completes, so this collector runs until the scope is
                // cancelled.
                credentialStoreChanged.collect { event ->
                    store.update(event)
                }
            }
        }
    }

    override fun close() {
        // The actor runs in this scope, so it is cancelled too. Later calls that message it fail.
        scope.coroutineContext.cancel()
    }

    /**
     * Retrieves credentials from the store for a given network authentication challenge.
     *
     * @param challenge the network authentication challenge to get credentials for
     * @return the credentials for the given challenge
     */
    internal suspend fun getCredential(challenge: NetworkAuthenticationChallenge): NetworkCredential? {
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(
            StoreMsg.GetCredential(
                challenge = challenge,
                response = response,
                credentialStoreType = StoreMsg.CredentialStoreType.Valid
            )
        )

        return response.await()
    }

    /** Gets all the valid credentials for the given [hostname]. */
    public suspend fun getCredentials(hostname: String): Result<List<NetworkCredential>> =
        runCatching {
            val response = CompletableDeferred<List<NetworkCredential>>()
            storeActor.send(
                StoreMsg.GetCredentials(
                    hostname = hostname,
                    response = response
                )
            )
            return@runCatching response.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Gets a credential that was proposed to the store but may not have validated themselves
     * successfully remotely yet, or, they are still pending confirmation.
     */
    internal suspend fun getProposedCredential(
        challenge: NetworkAuthenticationChallenge
    ): NetworkCredential? {
        val response = CompletableDeferred<NetworkCredential?>()
        storeActor.send(
            StoreMsg.GetCredential(
                challenge = challenge,
                response = response,
                credentialStoreType = StoreMsg.CredentialStoreType.Proposed
            )
        )

        return response.await()
    }

    /** Gets number of current "proposed" credentials. */
    internal suspend fun getProposedCredentialsSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(
            StoreMsg.GetSize(
                response,
                credentialStoreType = StoreMsg.CredentialStoreType.Proposed
            )
        )

        return response.await()
    }

    /** Gets number of current "valid" credentials (credentials that have validated). */
    internal suspend fun getSize(): Int {
        val response = CompletableDeferred<Int>()
        storeActor.send(
            StoreMsg.GetSize(
                response,
                credentialStoreType = StoreMsg.CredentialStoreType.Valid
            )
        )
        return response.await()
    }

    /** Proposes a network credential for a given hostname. */
    internal suspend fun propose(hostname: String, credential: NetworkCredential) {
        // The key type comes from the credential itself, so one host can hold one credential per
        // authentication type.
        val authenticationType = credential.toNetworkAuthenticationType()
        val response = CompletableDeferred<Unit>()
        storeActor.send(
            StoreMsg.Propose(
                credential = credential,
                key = Key.create(hostname, authenticationType),
                response = response
            )
        )
        return response.await()
    }

    /** Removes all the credentials from the store. */
    public suspend fun removeAll(): Result<Unit> =
        runCatching {
            val response = CompletableDeferred<Unit>()
            storeActor.send(
                StoreMsg.RemoveAll(
                    response = response
                )
            )
            return@runCatching response.await()
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Requests handled by the actor. Each carries a deferred that receives the reply.
     */
    internal sealed class StoreMsg {
        sealed class CredentialStoreType {
            object Valid : CredentialStoreType()
            object Proposed : CredentialStoreType()
        }

        data class GetCredential(
            val challenge: NetworkAuthenticationChallenge,
            val response: CompletableDeferred<NetworkCredential?>,
            val credentialStoreType: CredentialStoreType
        ) : StoreMsg()

        data class GetCredentials(
            val hostname: String,
            val response: CompletableDeferred<List<NetworkCredential>>
        ) : StoreMsg()

        data class GetSize(
            val response: CompletableDeferred<Int>,
            val credentialStoreType: CredentialStoreType
        ) : StoreMsg()

        data class Propose(
            val credential: NetworkCredential,
            val key: Key,
            val response: CompletableDeferred<Unit>
        ) : StoreMsg()

        data class PutValid(
            val credential: NetworkCredential,
            val key: Key,
            val response: CompletableDeferred<Unit>
        ) : StoreMsg()

        data class RemoveAll(
            val response: CompletableDeferred<Unit>
        ) : StoreMsg()
    }

    public companion object {

        /**
         * Returns a new instance of [NetworkCredentialStore].
         *
         * @param scope some Coroutine scope
         * @param persistentStore an object that handles saving the credentials. If not null, saved
         * credentials will be provided on open. New/removed credentials will also be updated to the
         * persistent store.
         * @return A `Result<NetworkCredentialStore>` if successful, or an error on failure
         */
        internal suspend fun createWithPersistence(
            scope: CoroutineScope,
            persistentStore: PersistentNetworkCredentialStore?
        ): Result<NetworkCredentialStore> = runCatching {
            // Saved credentials are restored before the persistence subscription starts, so the
            // collector does not receive their events.
            val networkCredentialStore = NetworkCredentialStore(scope, persistentStore)

            // Restore from persistent store.
            persistentStore?.getCredentials()?.forEach {
                // Each restored credential goes through PutValid, so it emits an added or updated
                // event.
                networkCredentialStore.putValid(it.key, it.credential)
            }

            networkCredentialStore.subscribeCredentialStoreChanged()
            return@runCatching networkCredentialStore
        }.onFailure { if (it is CancellationException) throw it }

        /**
         * Returns a new instance of [NetworkCredentialStore].
         *
         * @param persistentStore an object that handles saving the credentials. If not null, saved
         * credentials will be provided on open. New/removed credentials will also be updated to the
         * persistent store.
         * @return A `Result<NetworkCredentialStore>` if successful, or an error on failure
         */
        internal suspend fun createWithPersistence(
            persistentStore: PersistentNetworkCredentialStore? = null
        ): Result<NetworkCredentialStore> =
            createWithPersistence(scope = createSupervisorScope(), persistentStore)

        /**
         * Returns a new instance of [NetworkCredentialStore] using
         * [EncryptedPersistentNetworkCredentialStore.create] to create a persistent store.
         *
         * @return A `Result<NetworkCredentialStore>` if successful, or an error on failure
         */
        public suspend fun createWithPersistence(): Result<NetworkCredentialStore> {
            // Any failure creating the encrypted store is returned as a failed Result instead of
            // being thrown.
            val store = try {
                EncryptedPersistentNetworkCredentialStore.create()
            } catch (e: Throwable) {
                return Result.failure(e)
            }
            return createWithPersistence(store)
        }
    }
}
