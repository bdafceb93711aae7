@file:JvmName("FeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/** The core element of this feature table. */
internal val FeatureTable.coreElementForFeatureTable: CoreElement
    get() = CoreElement.fromFeatureTable(coreFeatureTable)
