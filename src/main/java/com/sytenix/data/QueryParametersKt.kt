/*
 * Exposes a QueryParameters value as a CoreElement built from its wrapped core object.
 */
@file:JvmName("QueryParametersKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

@get:JvmSynthetic
public val QueryParameters.coreElementForQueryParameters: CoreElement get() = CoreElement.fromQueryParameters(coreQueryParameters)
