package com.sytenix.internal.io

import com.sytenix.mapping.PortalItemStringSerializer
import com.sytenix.portal.Portal
import com.sytenix.portal.internal.PortalItemsSearchResults
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A helper method that decodes a [String] with a serializer while holding the lock of the
 * [lockableStringSerializer]; the lock is released after deserialization.
 *
 * The resourceAction lambda is invoked on the lockableStringSerializer right before the decoding is
 * performed, so that the resource it sets cannot be modified by other callers until decoding completes.
 */
internal suspend fun <T, S, R : Any> Json.decodeFromStringWithLockingStringSerializer(
    serializer: KSerializer<T>,
    encodedString: String,
    lockableStringSerializer: LockableStringSerializer<S, R>,
    resourceAction: LockableStringSerializer<S, R>.() -> Unit = {},
): T {
    // Setting the resource and decoding happen in one critical section. Setting it outside the
    // lock would let another caller replace it before this decode reads it. Waiting callers
    // suspend, and with the default action the resource left by the previous call is reused.
    return lockableStringSerializer.lock.withLock {
        resourceAction(lockableStringSerializer)
        decodeFromString(serializer, encodedString)
    }
}

/**
 * Decodes the [encodedString] into an instance of [PortalItemsSearchResults]. This method
 * sets the resource of [PortalItemStringSerializer] to [portal] before decoding.
 */
internal suspend fun Json.decodePortalItemsSearchResults(
    encodedString: String,
    portal: Portal
): PortalItemsSearchResults =
    decodeFromStringWithLockingStringSerializer(
        serializer = PortalItemsSearchResults.serializer(),
        encodedString = encodedString,
        lockableStringSerializer = PortalItemStringSerializer,
        resourceAction = { resource = portal }
    )
