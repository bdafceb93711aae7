/*
 * Stores network credential entries in encrypted shared preferences under their own preference
 * file, using each key's JSON as the name and the credential's JSON as the value. create() is the
 * only way to build one; the context is captured in init and the preferences are opened lazily on
 * first use. getCredentials parses every pair back, add overwrites any entry with an equal JSON
 * key, and removals act by that same JSON key.
 */
package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

// Persists the entries of the NetworkCredentialStore to encrypted shared preferences, keyed by the
// JSON form of each key.
internal class EncryptedPersistentNetworkCredentialStore private constructor() : PersistentNetworkCredentialStore {

    private lateinit var applicationContext : Context

    init {
        ArcGISEnvironment.checkApplicationContext()
        applicationContext = ArcGISEnvironment.applicationContext!!
    }

    private val encryptedSharedPreferences: SharedPreferences by lazy {
        createEncryptedSharedPreferencesAndDeleteOnFailure(
            "com.sytenix.authentication.networkcredentials",
            applicationContext,
            "NetworkCredentialStore"
        )
    }

    override suspend fun getCredentials(): List<PersistentNetworkCredentialStore.Entry> {
        // Pairs where either side fails to parse are skipped rather than failing the whole read,
        // so one bad entry does not hide the others.
        return encryptedSharedPreferences.all.entries.mapNotNull {
            (NetworkCredentialStore.Key.fromJsonOrNull(it.key) to NetworkCredential.fromJsonOrNull(it.value as String))
                .let { (key, credential) ->
                    if (key != null && credential != null) {
                        PersistentNetworkCredentialStore.Entry(key, credential)
                    } else {
                        null
                    }
                }
        }
    }

    override suspend fun add(entry: PersistentNetworkCredentialStore.Entry) {
        encryptedSharedPreferences.edit().apply {
            putString(entry.key.toJson(), entry.credential.toJson())
            apply()
        }
    }

    override suspend fun remove(entry: PersistentNetworkCredentialStore.Entry) {
        encryptedSharedPreferences.edit().apply {
            remove(entry.key.toJson())
            apply()
        }
    }

    override suspend fun removeAll() {
        // clear() wipes every preference in this file, including entries that would not parse.
        encryptedSharedPreferences.edit().apply {
            clear()
            apply()
        }
    }

    internal companion object {
        fun create(): EncryptedPersistentNetworkCredentialStore = EncryptedPersistentNetworkCredentialStore()
    }
}
