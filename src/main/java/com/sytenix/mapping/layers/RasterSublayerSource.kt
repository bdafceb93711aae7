package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the source of a raster sublayer by a workspace id and a data source name.
 */
public class RasterSublayerSource internal constructor(
    internal val coreRasterSublayerSource: CoreRasterSublayerSource
) : SublayerSource(coreRasterSublayerSource) {

    /**
     * Builds wrappers for core sublayer sources through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreRasterSublayerSource, RasterSublayerSource>(::RasterSublayerSource)

    /**
     * Creates a raster sublayer source with workspace ID and data source name.
     */
    public constructor(workspaceId: String, dataSourceName: String) : this(CoreRasterSublayerSource(workspaceId, dataSourceName))

    /**
     * The data source name of the raster sublayer.
     */
    public val dataSourceName: String
        get() = coreRasterSublayerSource.dataSourceName

    /**
     * Filled on first access to fields.
     */
    private lateinit var _fields: MutableListImpl<Field>

    // RasterSublayerSource does not expose fields publicly.
    internal val fields: MutableList<Field>
        get() {
            // Later reads return the same list object instead of converting the core fields again.
            if (::_fields.isInitialized) return _fields
            _fields = coreRasterSublayerSource.fields.convertToPublic()
            return _fields
        }

    /**
     * The workspace id of the raster sublayer source.
     */
    public val workspaceId: String
        get() = coreRasterSublayerSource.workspaceId
}
