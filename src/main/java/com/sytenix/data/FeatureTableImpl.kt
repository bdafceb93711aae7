package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTable

/**
 * A feature table of no more specific kind.
 */
internal class FeatureTableImpl(
    coreFeatureTable: CoreFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreFeatureTable, addToCache)
