/*
 * Gets a geometric effect's core element by converting its core object on every read.
 */
@file:JvmName("GeometricEffectKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal val GeometricEffect.coreElementForGeometricEffect: CoreElement
    get() = CoreElement.fromGeometricEffect(coreGeometricEffect)
