package com.sytenix.httpcore.authentication

/**
 * Keeps the credentials of a [NetworkCredentialStore] across app restarts.
 */
public interface PersistentNetworkCredentialStore {
    public suspend fun getCredentials(): List<Entry>

    public suspend fun add(entry: Entry)

    public suspend fun remove(entry: Entry)

    public suspend fun removeAll()

    /** A stored credential with the key it is stored under. */
    public data class Entry(val key: NetworkCredentialStore.Key, val credential: NetworkCredential)
}
