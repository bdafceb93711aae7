/*
 * Builds a CoreElement from the parameters' wrapped core object on every read, with nothing cached
 * here.
 */
package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreElement

internal val ExportTileCacheParameters.coreElementForExportTileCacheParameters: CoreElement
    get() {
        return CoreElement.fromExportTileCacheParameters(coreExportTileCacheParameters)
    }
