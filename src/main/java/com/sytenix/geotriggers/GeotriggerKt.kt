@file:JvmName("GeotriggerKt")

package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] created from this geotrigger's core object.
 */
internal val Geotrigger.coreElementForGeotrigger: CoreElement
    get() = CoreElement.fromGeotrigger(coreGeotrigger)
