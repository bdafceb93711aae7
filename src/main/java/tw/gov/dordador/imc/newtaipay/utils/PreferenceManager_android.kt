/*
 * Builds a Settings store backed by EncryptedSharedPreferences, so values saved through the
 * multiplatform Settings API are encrypted at rest on Android.
 */
package tw.gov.dordador.imc.newtaipay.utils

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

import tw.gov.dordador.imc.newtaipay.MainApplication

fun createSecureSettings(): Settings {
    val context = MainApplication.instance
    // The Android Keystore holds the master key.
    val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    // Names use deterministic SIV so that lookups match, and values use GCM.
    val encryptedSharedPreferences = EncryptedSharedPreferences.create(
        context,
        "secure_settings_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    return SharedPreferencesSettings(encryptedSharedPreferences)
}

fun getRandomUUID(): String = java.util.UUID.randomUUID().toString()
