package com.sytenix.mapping.layers

import com.sytenix.ArcGISEnvironment
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * A custom ImageTiledLayer that uses the given [dataProvider] to
 * fetch tile data.
 */
public class CustomTiledLayer(coreTiledLayer: CoreImageTiledLayer, addToCache: Boolean) : ImageTiledLayer(coreTiledLayer) {
  /** A map containing job references. */
  private val jobs = ConcurrentHashMap<TileKey, Job>()

  /**
   * Read only by jobs launched from the secondary constructor, which assigns it before they start.
   */
  private lateinit var _dataProvider: suspend (tileKey: TileKey) -> ByteArray?

  init {
    if (addToCache) Factory.cache(coreImageTiledLayer, this)
  }

  /**
   * Create a custom tile layer.
   *
   * @param tileInfo the tile info
   * @param fullExtent the full extent of the layer
   * @param dataProvider the data provider to fetch tile data
   */
  public constructor(
    tileInfo: TileInfo = defaultTileInfo,
    fullExtent: Envelope = defaultFullExtent,
    dataProvider: suspend (tileKey: TileKey) -> ByteArray?
  ) : this(
    coreTiledLayer = CoreImageTiledLayer(tileInfo.coreTileInfo, fullExtent.coreEnvelope),
    addToCache = true
  ) {
    // store tile info and full extent on the base ImageTiledLayer
    _tileInfo = tileInfo
    _fullExtent = fullExtent
    _dataProvider = dataProvider
    // start fetching tiles
    ArcGISEnvironment.scope.launch {
      // A key that already has a job is skipped, so duplicate requests fetch once.
      tileRequest.collect { tileRequest ->
        if (jobs[tileRequest] == null) {
          // Started lazily and stored first, so the finally block in requestTile cannot remove the
          // key before it is put, which would leave a stale entry blocking later requests.
          val job =
            launch(Dispatchers.IO, CoroutineStart.LAZY) {
              requestTile(tileRequest)
            }
          jobs[tileRequest] = job
          job.start()
        }
      }
    }
    ArcGISEnvironment.scope.launch {
      cancelTileRequest.collect { tileRequest ->
        jobs.remove(tileRequest)?.cancel()
      }
    }
  }

  // Fetches the tile from the data provider and hands the result, or the failure, to the layer.
  private suspend fun requestTile(tileKey: TileKey) {
    try {
      val bitmap = _dataProvider(tileKey)
      if (bitmap != null) setTile(tileKey, bitmap)
      else setNoDataTile(tileKey)
    } catch (throwable: Throwable) {
      // Rethrown so cancellation ends the job instead of being reported as a tile error.
      if (throwable is CancellationException) throw throwable
      setTile(
        tileKey,
        throwable
      )
    } finally {
      // Frees the key, if it still maps to this job, so a later request for the same tile fetches again.
      jobs.remove(tileKey, currentCoroutineContext().job)
    }
  }

  internal object Factory : WrapperCachingFactory<CoreImageTiledLayer, CustomTiledLayer>(::CustomTiledLayer)
}
