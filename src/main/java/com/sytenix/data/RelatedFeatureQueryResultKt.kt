/*
 * Exposes a RelatedFeatureQueryResult as a CoreElement built from the core result it wraps.
 */
@file:JvmName("RelatedFeatureQueryResultKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

@get:JvmSynthetic
public val RelatedFeatureQueryResult.coreElementForRelatedFeatureQueryResult: CoreElement get() = CoreElement.fromRelatedFeatureQueryResult(coreRelatedFeatureQueryResult)
