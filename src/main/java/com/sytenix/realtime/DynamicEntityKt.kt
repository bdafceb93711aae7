@file:JvmName("DynamicEntityKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this dynamic entity.
 */
internal val DynamicEntity.coreElementForDynamicEntity: CoreElement
    get() = CoreElement.fromDynamicEntity(coreDynamicEntity)
