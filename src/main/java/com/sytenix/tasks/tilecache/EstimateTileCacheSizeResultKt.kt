/*
 * Builds a CoreElement from the result's wrapped core object on every read, with nothing cached
 * here.
 */
package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreElement

internal val EstimateTileCacheSizeResult.coreElementForEstimateTileCacheSizeResult: CoreElement
    get() {
        return CoreElement.fromEstimateTileCacheSizeResult(coreEstimateTileCacheSizeResult)
    }
