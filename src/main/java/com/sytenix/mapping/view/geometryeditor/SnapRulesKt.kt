/*
 * Wraps a SnapRules object's core snap rules in a core element.
 */
@file:JvmName("SnapRulesKt")

package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreElement

/**
 * The getter calls fromSnapRules again on every read and stores nothing.
 */
internal val SnapRules.coreElementForSnapRules: CoreElement
  get() = CoreElement.fromSnapRules(coreSnapRules)
