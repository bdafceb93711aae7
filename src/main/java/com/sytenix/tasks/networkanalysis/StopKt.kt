/*
 * Exposes a Stop's core stop to callers as a CoreElement.
 */
@file:JvmName("StopKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

public val Stop.coreElementForStop: CoreElement
    get() = CoreElement.fromStop(coreStop)
