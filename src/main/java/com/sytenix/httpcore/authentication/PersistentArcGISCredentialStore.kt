package com.sytenix.httpcore.authentication

/**
 * Keeps the credentials of an [ArcGISCredentialStore] across app restarts.
 */
public interface PersistentArcGISCredentialStore {
    public suspend fun getCredentials(): List<Entry>

    public suspend fun add(entry: Entry)

    public suspend fun remove(entry: Entry)

    public suspend fun update(entry: Entry)

    public suspend fun removeAll()

    /** A stored credential with the key it is stored under. */
    public data class Entry(val key: ArcGISCredentialStore.Key, val credential: ArcGISCredential)
}
