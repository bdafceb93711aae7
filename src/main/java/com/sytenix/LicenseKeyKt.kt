package com.sytenix

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreVector
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * Converts the license keys into a [CoreVector] of string values.
 *
 * @return a [CoreVector] representing the collection of license keys.
 */
internal fun Iterable<LicenseKey>.toCoreVector(): CoreVector = this.map { it.coreLicenseKey }.createCoreVector(CoreElementType.STRING)
