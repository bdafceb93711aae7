package com.sytenix.http.internal

import com.sytenix.httpcore.Response
import com.sytenix.internal.jni.CoreTileRequest
import java.util.concurrent.ConcurrentHashMap

/**
 * Process tile request and manage associated eTags.
 *
 * This eTag work around processes the tile request to manage eTags and to associate no-data
 * tile status and eTag matching.
 */
internal class RtcTileRequest(private val coreTileRequest: CoreTileRequest) :
    RtcRequest(coreTileRequest) {

    companion object {
        /**
         * Shared by all tile requests; holds the last no-data eTag seen per host.
         */
        internal val noDataETags = ConcurrentHashMap<String, String>()
    }

    override suspend fun handleResponse(result: Result<Response>) {
        val response = result.getOrNull()
        val eTag = response?.eTag
        if (eTag != null && eTag.isNotEmpty()) {
            val host = response.host
            if (coreTileRequest.getIsNoDataTile()) {
                noDataETags[host] = eTag
            } else {
                // A matching eTag marks this tile as no-data and skips normal handling; missing or
                // empty eTags and failures go to super.
                if (noDataETags[host] != null && noDataETags[host] == eTag) {
                    coreTileRequest.handleResponseNoDataTile()
                    return
                }
            }
        }
        super.handleResponse(result)
    }
}
