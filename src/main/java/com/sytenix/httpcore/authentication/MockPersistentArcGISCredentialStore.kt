/*
 * Keeps ArcGIS credential entries in an in-memory map and lets tests wait until each kind of write
 * has happened. Each mutator changes the map and then completes its own CompletableDeferred, which
 * the matching await function suspends on.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.CompletableDeferred

/**
 * A fake implementation of [PersistentArcGISCredentialStore] for testing.
 */
internal class MockPersistentArcGISCredentialStore(
    val credentials: MutableMap<ArcGISCredentialStore.Key, ArcGISCredential> = mutableMapOf()
) : PersistentArcGISCredentialStore {

    /**
     * A CompletableDeferred completes only once. After the first add, awaitAdd returns at once, so
     * later adds can't be awaited separately.
     */
    private val deferredAdd: CompletableDeferred<Unit> = CompletableDeferred()
    private val deferredRemove: CompletableDeferred<Unit> = CompletableDeferred()
    private val deferredUpdate: CompletableDeferred<Unit> = CompletableDeferred()
    private val deferredRemoveAll: CompletableDeferred<Unit> = CompletableDeferred()

    override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
        return credentials.map { (key, arcGisCredential) ->
            PersistentArcGISCredentialStore.Entry(key, arcGisCredential)
        }
    }

    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        deferredAdd.complete(Unit)
    }

    suspend fun awaitAdd() = deferredAdd.await()

    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        credentials.remove(entry.key)
        deferredRemove.complete(Unit)
    }

    suspend fun awaitRemove() = deferredRemove.await()

    override suspend fun removeAll() {
        credentials.clear()
        deferredRemoveAll.complete(Unit)
    }

    suspend fun awaitRemoveAll() = deferredRemoveAll.await()

    /**
     * This writes the map exactly like add but signals deferredUpdate, so a test awaiting add does
     * not resume on an update.
     */
    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        deferredUpdate.complete(Unit)
    }

    suspend fun awaitUpdate() = deferredUpdate.await()
}
