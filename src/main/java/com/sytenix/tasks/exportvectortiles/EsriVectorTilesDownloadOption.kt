package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreEsriVectorTilesDownloadOption

/**
 * Represents the options for exporting vector tiles.
 */
public sealed class EsriVectorTilesDownloadOption private constructor(
    internal val coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption
) {

    /**
     * Include the original service's style resources and fonts as they are.
     */
    public object UseOriginalService : EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE)

    /**
     * Include style resources with a reduced set of fonts.
     */
    public object UseReducedFontsService : EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE)

    /**
     * Maps each core value back to its singleton object, so options can be compared by identity. A
     * core value with no matching object throws IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption): EsriVectorTilesDownloadOption {
            return when (coreEsriVectorTilesDownloadOption) {
                CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE -> UseOriginalService
                CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE -> UseReducedFontsService
                else -> throw IllegalArgumentException("Could not convert internal CoreEsriVectorTilesDownloadOption enum value to public type.")
            }
        }
    }
}
