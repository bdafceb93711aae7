package com.sytenix.httpcore.authentication

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * This is compared as a substring of the exception's canonical class name, so no protobuf type is
 * referenced. An exception with no canonical name never matches.
 */
private const val PROTOBUF_INVALID_PROTOCOL_BUFFER_EXCEPTION = "protobuf.InvalidProtocolBufferException"

/**
 *  Creates an implementation of [SharedPreferences] and deletes the shared preferences file if
 *  a protobuf.InvalidProtocolBufferException occurs when accessing the preferences file.
 */
internal fun createEncryptedSharedPreferencesAndDeleteOnFailure(
    fileName: String,
    applicationContext: Context,
    credentialStoreName: String
): SharedPreferences {
    // Only that exception deletes the file, which discards every credential stored in it. The
    // second create is not guarded, so a repeat failure reaches the caller. Any other exception is
    // rethrown unchanged.
    return try {
        // retrieves the encrypted preference file given the provided file name
        EncryptedSharedPreferences.create(
            fileName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        // check if the exception is a protobuf.InvalidProtocolBufferException, which can occur
        // when decrypting serialized credentials
        if (e.javaClass.canonicalName?.contains(PROTOBUF_INVALID_PROTOCOL_BUFFER_EXCEPTION) == true) {
            // log a message about the corrupted encrypted preferences file
            Log.w(
                "ArcGIS Maps SDK",
                "Failed to read credentials from the encrypted $credentialStoreName. " +
                    "Clearing the store and creating a new one.\n${e.stackTraceToString()}"
            )
            // delete the encrypted preferences file
            applicationContext.deleteSharedPreferences(fileName)
            // now return the cleared encrypted preferences
            EncryptedSharedPreferences.create(
                fileName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            // rethrow for any other exceptions
            throw e
        }
    }
}
