@file:JvmName("ExportVectorTilesParametersKt")

package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreElement

/** @suppress
 * The core element representing these parameters.
 */
internal val ExportVectorTilesParameters.coreElementForExportVectorTilesParameters: CoreElement
    get() = CoreElement.fromExportVectorTilesParameters(coreExportVectorTilesParameters)
