/*
 * Keeps network credential entries in an in-memory map and publishes the map size after each add,
 * remove or removeAll on a separate MutableStateFlow, so tests can collect or wait on those
 * values.
 */
package com.sytenix.httpcore.authentication

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A fake implementation of [PersistentNetworkCredentialStore] for testing.
 */
internal class MockPersistentNetworkCredentialStore(val credentials: MutableMap<NetworkCredentialStore.Key, NetworkCredential> = mutableMapOf()) :
    PersistentNetworkCredentialStore {

    /**
     * Each flow starts at the initial map size. Since a StateFlow emits only when its value
     * changes, re-adding an existing key (size 1 stays 1) produces no new emission.
     */
    val credentialAdded: MutableStateFlow<Int?> = MutableStateFlow(credentials.size)
    val credentialRemoved: MutableStateFlow<Int?> = MutableStateFlow(credentials.size)
    val allCredentialsRemoved: MutableStateFlow<Int?> = MutableStateFlow(credentials.size)

    override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
        return credentials.map { (key, networkCredential) ->
            PersistentNetworkCredentialStore.Entry(key, networkCredential)
        }
    }

    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        credentials[entry.key] = entry.credential
        credentialAdded.value = credentials.size
    }

    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        credentials.remove(entry.key)
        credentialRemoved.value = credentials.size
    }

    override suspend fun removeAll() {
        credentials.clear()
        allCredentialsRemoved.value = credentials.size
    }
}
