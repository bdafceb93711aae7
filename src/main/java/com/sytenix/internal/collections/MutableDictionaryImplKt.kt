/*
 * Wraps a CoreDictionary in a MutableDictionaryImpl that uses default key and value conversion,
 * plus an optional value converter.
 */
@file:JvmName("MutableDictionaryImplKt")

package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreDictionary

internal fun <K : Any, V> CoreDictionary.convertToPublic(
    coreElementConverter: CoreElementConverter<V>? = null
): MutableDictionaryImpl<K, V> = MutableDictionaryImpl(this, coreElementConverter = coreElementConverter)
