@file:JvmName("ArcGISCredentialStoreKt")

package com.sytenix.httpcore.authentication

import com.sytenix.httpcore.authentication.ArcGISCredentialStore.StoreChangedEvent
import com.sytenix.httpcore.authentication.ArcGISCredentialStore.StoreChangedEvent.Action
import com.sytenix.httpcore.authentication.PersistentArcGISCredentialStore.Entry

internal suspend fun PersistentArcGISCredentialStore.update(event: StoreChangedEvent) {
    when (val action = event.action) {
        is Action.CredentialAdded -> add(Entry(key = action.key, credential = action.addedCredential))
        is Action.CredentialRemoved -> remove(Entry(key = action.key, credential = action.removedCredential))
        is Action.CredentialUpdated -> update(Entry(key = action.key, credential = action.updatedCredential))
        is Action.AllCredentialsRemoved -> removeAll()
    }
}

/**
 * The key the core reports a change under: the credential's own URL when it was added without
 * one (its server context), else the URL it was added for.
 */
internal fun createKey(credential: ArcGISCredential, keyString: String): ArcGISCredentialStore.Key =
    if (keyString == credential.coreArcGISCredential.url) ArcGISCredentialStore.Key.ServerContext(keyString)
    else ArcGISCredentialStore.Key.Url(keyString)
