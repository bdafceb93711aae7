package com.sytenix.httpcore.authentication

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAllCredentialsRemovedCallbackListener
import com.sytenix.internal.jni.CoreArcGISCredentialStore
import com.sytenix.internal.jni.CoreCredentialAddedCallbackListener
import com.sytenix.internal.jni.CoreCredentialRemovedCallbackListener
import com.sytenix.internal.jni.CoreCredentialUpdatedCallbackListener
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.internal.kotlinextensions.throwIfNotIn
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * An in-memory store of the credentials your app needs to access secured resources.
 *
 * The store is empty by default unless it was created using [ArcGISCredentialStore.createWithPersistence].
 * A credential can be added to the store using the [add] methods, either with or without a URL.
 */
public class ArcGISCredentialStore internal constructor(
    internal val coreArcGISCredentialStore: CoreArcGISCredentialStore
) : Closeable {

    /**
     * Creates a new empty core store with no persistent backing.
     */
    public constructor() : this(CoreArcGISCredentialStore())

    /**
     * Identifies the location of a credential in the credential store.
     */
    @Serializable
    public sealed class Key: JsonSerializable {
        /**
         * A key made of the server context that the associated credential is stored for.
         */
        @Serializable
        @SerialName("servercontext")
        public data class ServerContext(public val serverContext: String) : Key()

        /**
         * A common case where the URL of the server is the key.
         */
        @Serializable
        @SerialName("url")
        public data class Url(public val url: String) : Key()

        // Serialized through the sealed Key serializer, so the output carries a class
        // discriminator with the SerialName value, e.g. Url("a") becomes {"type":"url","url":"a"}
        // with the default Json settings.
        override fun toJson(): String = Json.encodeToString(serializer(), this)

        public companion object {
            /**
             * Malformed JSON or an unknown discriminator yields null instead of throwing.
             */
            public fun fromJsonOrNull(json: String): Key? =
                runCatching { Json.decodeFromString(serializer(), json) }.getOrNull()
        }
    }

    /**
     * The arguments provided to the callback every time the store changed.
     */
    public data class StoreChangedEvent(public val action: Action) {
        /**
         * Sealed class containing the possible store changed actions.
         */
        public sealed class Action {

            /**
             * Represents the addition of a credential to the store.
             */
            public data class CredentialAdded(val addedCredential: ArcGISCredential, val key: Key) : Action()

            /**
             * Represents the removal of a credential from the store.
             */
            public data class CredentialRemoved(val removedCredential: ArcGISCredential, val key: Key) : Action()

            /**
             * Represents the update of an existing credential in the store.
             */
            public data class CredentialUpdated(val updatedCredential: ArcGISCredential, val key: Key) : Action()

            /**
             * Represents the removal of all credentials from the store.
             */
            public object AllCredentialsRemoved : Action()
        }
    }

    /**
     * The persistent store that is loaded during creation and synced with any time that the store is changed,
     * or null for an in-memory store.
     */
    private var _persistentStore: PersistentArcGISCredentialStore? = null

    /**
     * Replaced by the caller's scope in create, so close() may cancel a scope the store did not
     * create.
     */
    private var scope: CoroutineScope = createSupervisorScope()

    /**
     * No event is kept for replay; events are buffered only until every current subscriber has
     * received them. Because overflow drops the oldest entry instead of suspending, tryEmit from
     * the core callbacks never has to wait.
     */
    private val _credentialStoreChanged = MutableSharedFlow<StoreChangedEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A flow that emits events when the credential store is updated.
     */
    public val credentialStoreChanged: SharedFlow<StoreChangedEvent> = _credentialStoreChanged.asSharedFlow()

    /**
     * Listeners are held in fields so each one lives as long as this store. A null credential from
     * the core throws on the non-null assertion.
     */
    private val credentialAddedCallbackListener = CoreCredentialAddedCallbackListener { coreCredential, keyString ->
        val credential = ArcGISCredential.Factory.convertToPublic(coreCredential)!!
        val key = createKey(credential, keyString)
        val event = StoreChangedEvent(StoreChangedEvent.Action.CredentialAdded(credential, key))
        // Events are emitted in the order the core invokes the callbacks.
        _credentialStoreChanged.tryEmit(event)
    }

    private val credentialRemovedCallbackListener = CoreCredentialRemovedCallbackListener { coreCredential, keyString ->
        val credential = ArcGISCredential.Factory.convertToPublic(coreCredential)!!
        val key = createKey(credential, keyString)
        val event = StoreChangedEvent(StoreChangedEvent.Action.CredentialRemoved(credential, key))
        _credentialStoreChanged.tryEmit(event)
    }

    private val credentialUpdatedCallbackListener = CoreCredentialUpdatedCallbackListener { coreCredential, keyString ->
        val credential = ArcGISCredential.Factory.convertToPublic(coreCredential)!!
        val key = createKey(credential, keyString)
        val event = StoreChangedEvent(StoreChangedEvent.Action.CredentialUpdated(credential, key))
        _credentialStoreChanged.tryEmit(event)
    }

    /**
     * No credential or key is passed for this action, so nothing is converted.
     */
    private val allCredentialsRemovedCallbackListener = CoreAllCredentialsRemovedCallbackListener {
        val event = StoreChangedEvent(StoreChangedEvent.Action.AllCredentialsRemoved)
        _credentialStoreChanged.tryEmit(event)
    }

    /**
     * Property initializers and init blocks run in textual order, so the listener fields above
     * must stay declared before this block or null listeners would be registered.
     */
    init {
        with(coreArcGISCredentialStore) {
            setCredentialAddedCallback(credentialAddedCallbackListener)
            setCredentialRemovedCallback(credentialRemovedCallbackListener)
            setCredentialUpdatedCallback(credentialUpdatedCallbackListener)
            setAllCredentialsRemovedCallback(allCredentialsRemovedCallbackListener)
        }
    }

    /**
     * Only a store with a persistent backing collects its own events; each event is applied to the
     * persistent store in emission order until the scope is cancelled.
     */
    private fun subscribeCredentialStoreChanged() {
        persistentStore?.let {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                credentialStoreChanged.collect { event ->
                    it.update(event)
                }
            }
        }
    }

    /**
     * Adds a new [ArcGISCredential] to the [ArcGISCredentialStore].
     *
     * @param arcGISCredential the credential instance to add
     */
    public fun add(arcGISCredential: ArcGISCredential): Unit =
        coreArcGISCredentialStore.add(arcGISCredential.coreArcGISCredential)

    /**
     * Adds a new [ArcGISCredential] to the [ArcGISCredentialStore] for a specific URL.
     *
     * @param arcGISCredential the credential instance to add
     * @param url the URL that the credential is stored for
     *
     * @return a failure with [ArcGISAuthenticationException.CredentialCannotBeSharedException] if the credential
     *   cannot be shared.
     */
    public fun add(arcGISCredential: ArcGISCredential, url: String): Result<Unit> = runCatching {
        // Only CredentialCannotBeSharedException is returned as a failure; other exceptions
        // propagate to the caller.
        coreArcGISCredentialStore.addForURL(arcGISCredential.coreArcGISCredential, url)
    }.throwIfNotIn(ArcGISAuthenticationException.CredentialCannotBeSharedException::class)

    /**
     * Cancels the currently running coroutines in the [scope].
     */
    override fun close() {
        // This cancels whichever scope the store holds, including a scope passed to create, which
        // stops the persistence collector. Core callbacks stay registered.
        scope.coroutineContext.cancel()
    }

    /**
     * The persistent store that this store is synced with, if any.
     */
    internal val persistentStore get() = _persistentStore

    /**
     * Returns the first [ArcGISCredential] associated with the URL provided.
     *
     * @param url the URL of a secured web resource
     *
     * @return the [ArcGISCredential] if URL matches, null otherwise.
     */
    public fun getCredential(url: String): ArcGISCredential? =
        ArcGISCredential.Factory.convertToPublic(coreArcGISCredentialStore.getCredential(url))


    /**
     * Returns the list of credentials stored in [ArcGISCredentialStore].
     *
     * @return the list of [ArcGISCredential].
     */
    public fun getCredentials(): List<ArcGISCredential> =
        coreArcGISCredentialStore.getCredentials().convertToPublic()

    /**
     * Removes the provided [ArcGISCredential] from the [ArcGISCredentialStore].
     *
     * @param arcGISCredential the credential instance to remove
     *
     * @return true if the specified credential is successfully removed, otherwise false.
     */
    public fun remove(arcGISCredential: ArcGISCredential): Boolean =
        coreArcGISCredentialStore.remove(arcGISCredential.coreArcGISCredential)


    /**
     * Removes all the credentials from the [ArcGISCredentialStore].
     */
    public fun removeAll(): Unit =
        coreArcGISCredentialStore.removeAll()

    /**
     * Removes all credentials associated with the URL indicated by the parameter.
     *
     * @param url the server URL which the credentials are associated.
     *
     * @return the list of [ArcGISCredential] removed from the [ArcGISCredentialStore]
     */
    public fun removeCredentials(url: String): List<ArcGISCredential> =
        coreArcGISCredentialStore.removeCredentials(url).convertToPublic()

    public companion object {
        /**
         * Creates an instance of [ArcGISCredentialStore] that's backed by [persistentStore].
         * The credentials are loaded from [persistentStore] and synced with it any time that
         * the store is changed.
         *
         * @param scope the [CoroutineScope] that manages the persistence of the store.
         * @param persistentStore the optional [PersistentArcGISCredentialStore] that is
         *   loaded during creation and synced with. If null, the returned instance of [ArcGISCredentialStore]
         *   will be an in-memory store.
         * @see createWithPersistence
         */
        internal suspend fun create(
            scope: CoroutineScope,
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> =
            runCatching {
                // The persistent store and scope are assigned before any credential is added, so
                // the subscription launched afterwards uses the caller's scope.
                ArcGISCredentialStore().apply {
                    _persistentStore = persistentStore
                    this.scope = scope

                    // ServerContext entries are re-added without a URL and Url entries with their
                    // URL, so each credential returns under the same kind of key.
                    persistentStore?.getCredentials()?.forEach { entry ->
                        when (val key = entry.key) {
                            is Key.ServerContext -> add(entry.credential)
                            is Key.Url -> add(entry.credential, key.url)
                        }
                    }

                    // This runs after the loading loop, so the CredentialAdded events from
                    // loading are not passed to the persistent store's update.
                    subscribeCredentialStoreChanged()
                }
            }.also { result ->
                // Cancellation is rethrown rather than returned as a failure
                val error = result.exceptionOrNull()
                // runCatching also catches cancellation; rethrowing it keeps the calling
                // coroutine's cancellation from being reported as an ordinary failure.
                if (error is CancellationException) throw error
            }


        /**
         * Creates an instance of [ArcGISCredentialStore] that's backed by [persistentStore].
         * The credentials are loaded from [persistentStore] and synced with it any time that
         * the store is changed.
         *
         * @param persistentStore the optional [PersistentArcGISCredentialStore] that is
         *   loaded during creation and synced with. If null, the returned instance of [ArcGISCredentialStore]
         *   will be an in-memory store.
         * @see createWithPersistence
         */
        internal suspend fun create(
            persistentStore: PersistentArcGISCredentialStore? = null
        ): Result<ArcGISCredentialStore> =
            create(
                scope = createSupervisorScope(),
                persistentStore = persistentStore
            )

        /**
         * Creates an instance of [ArcGISCredentialStore] that's persisted to default encrypted storage.
         * The credentials are loaded and saved to encrypted storage any time that
         * the store is changed.
         */
        public suspend fun createWithPersistence(): Result<ArcGISCredentialStore> {
            // A failure to open encrypted storage is returned as a failed Result instead of being
            // thrown.
            val store = try {
                EncryptedPersistentArcGISCredentialStore.create()
            } catch (e: Throwable) {
                return Result.failure(e)
            }
            return create(store)
        }
    }

    /**
     * Each wrapped instance runs the init block and registers its own listeners on the given core
     * store.
     */
    public object Factory : WrappingFactory<CoreArcGISCredentialStore, ArcGISCredentialStore>(::ArcGISCredentialStore)
}
