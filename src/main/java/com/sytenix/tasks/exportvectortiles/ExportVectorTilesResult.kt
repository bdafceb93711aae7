package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.vectortiles.VectorTileCache

/**
 * The result of a successfully completed [ExportVectorTilesJob].
 */
public class ExportVectorTilesResult internal constructor(
    internal val coreExportVectorTilesResult: CoreExportVectorTilesResult,
){

    internal object Factory: WrappingFactory<CoreExportVectorTilesResult, ExportVectorTilesResult>(::ExportVectorTilesResult)

    /**
     * The cache that contains style and sprite resources related to the vector tile layer.
     */
    private var _itemResourceCache: ItemResourceCache? = null;
    public val itemResourceCache: ItemResourceCache
      get() {
          // Wrapped on first access and kept, so repeated reads return the same ItemResourceCache.
          return _itemResourceCache ?: ItemResourceCache.Factory.convertToPublic(coreExportVectorTilesResult.itemResourceCache).also { _itemResourceCache = it }
      }

    /**
     * The cache containing the exported vector tiles.
     */
    private var _vectorTileCache: VectorTileCache? = null;
    public val vectorTileCache: VectorTileCache
      get() {
          // Cached on first access like itemResourceCache, so each result wraps its core cache
          // only once.
          return _vectorTileCache ?: VectorTileCache.Factory.convertToPublic(coreExportVectorTilesResult.vectorTileCache).also { _vectorTileCache = it }
      }
}
