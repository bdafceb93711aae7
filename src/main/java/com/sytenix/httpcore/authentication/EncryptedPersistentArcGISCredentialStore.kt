/*
 * Stores ArcGIS credential entries in encrypted shared preferences, using each key's JSON as the
 * preference name and the credential's JSON as its string value. Instances come only from
 * create(), and the application context is captured during construction, while the preferences
 * themselves are opened lazily on first use. Reads parse every stored pair back and skip any that
 * fail, and writes go through edit() and apply().
 */
package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext

// Persists the entries of the ArcGISCredentialStore to encrypted shared preferences, keyed by the
// JSON form of each key.
internal class EncryptedPersistentArcGISCredentialStore private constructor() : PersistentArcGISCredentialStore {

    private lateinit var applicationContext : Context

    init {
        ArcGISEnvironment.checkApplicationContext()
        applicationContext = ArcGISEnvironment.applicationContext!!
    }

    /**
     * The preferences are built on first access rather than in init, so the helper runs only when
     * a method first touches them.
     */
    private val encryptedSharedPreferences: SharedPreferences by lazy {
        createEncryptedSharedPreferencesAndDeleteOnFailure(
            "com.sytenix.authentication.arcgiscredentials",
            applicationContext,
            "ArcGISCredentialStore"
        )
    }

    override suspend fun getCredentials(): List<PersistentArcGISCredentialStore.Entry> {
        // A pair is kept only when both the key and the credential parse. If either fromJsonOrNull
        // returns null, mapNotNull drops that entry from the result, but it stays in the
        // preferences.
        return encryptedSharedPreferences.all.entries.mapNotNull {
            (ArcGISCredentialStore.Key.fromJsonOrNull(it.key) to ArcGISCredential.fromJsonOrNull(it.value as String))
                .let { (key, credential) ->
                    if (key != null && credential != null) {
                        PersistentArcGISCredentialStore.Entry(key, credential)
                    } else {
                        null
                    }
                }
        }
    }

    override suspend fun add(entry: PersistentArcGISCredentialStore.Entry) {
        encryptedSharedPreferences.edit().apply {
            putString(entry.key.toJson(), entry.credential.toJson())
            apply()
        }
    }

    override suspend fun remove(entry: PersistentArcGISCredentialStore.Entry) {
        encryptedSharedPreferences.edit().apply {
            remove(entry.key.toJson())
            apply()
        }
    }

    override suspend fun removeAll() {
        encryptedSharedPreferences.edit().apply {
            clear()
            apply()
        }
    }

    /**
     * This behaves the same as add: putString on the same JSON key replaces the stored credential.
     */
    override suspend fun update(entry: PersistentArcGISCredentialStore.Entry) {
        this.add(entry)
    }

    companion object {
        fun create(): EncryptedPersistentArcGISCredentialStore =
            EncryptedPersistentArcGISCredentialStore()
    }
}
