/*
 * Applies a credential store change event to a persistent store, one action at a time. Added and
 * updated credentials both become an Entry under the event's key and are passed to add, while
 * removing all credentials clears the store through removeAll.
 */
@file:JvmName("NetworkCredentialStoreKt")

package com.sytenix.httpcore.authentication

import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreChangedEvent
import com.sytenix.httpcore.authentication.NetworkCredentialStore.StoreChangedEvent.Action
import com.sytenix.httpcore.authentication.PersistentNetworkCredentialStore.Entry

internal suspend fun PersistentNetworkCredentialStore.update(event: StoreChangedEvent) {
    when (val action = event.action) {
        is Action.CredentialAdded -> {
            add(
                Entry(
                    key = action.key,
                    credential = action.addedCredential
                )
            )
        }
        is Action.CredentialUpdated -> {
            // An update uses the same add call as an addition, with the updated credential as the
            // Entry's credential.
            add(
                Entry(
                    key = action.key,
                    credential = action.updatedCredential
                )
            )
        }
        is Action.AllCredentialsRemoved -> {
            removeAll()
        }
    }
}
