package com.sytenix.realtime

import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityDataSourceInfo
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * General summary information for a dynamic entity data source.
 *
 * @property fullExtent The extent of the dynamic entity data source, or null if not specified.
 */
public class DynamicEntityDataSourceInfo {

    /**
     * Wraps an existing core info. The public constructor builds a new core object from the name
     * and fields and delegates here.
     */
    internal constructor(coreDynamicEntityDataSourceInfo: CoreDynamicEntityDataSourceInfo) {
        this.coreDynamicEntityDataSourceInfo = coreDynamicEntityDataSourceInfo
    }

    /**
     * Creates dynamic entity data source info with the given entity ID field name and fields.
     *
     * @param entityIdFieldName The field containing a unique identifier for each entity.
     * @param fields The list of pre-defined fields available in the live data.
     */
    public constructor(entityIdFieldName: String, fields: Iterable<Field>) : this(
        CoreDynamicEntityDataSourceInfo(
            entityIdFieldName,
            fields.createCoreArray(CoreElementType.FIELD)
        )
    )

    private var _fullExtent: Envelope? = null
    private var _spatialReference: SpatialReference? = null
    /**
     * Assigned only in the internal constructor, which every public constructor delegates to.
     */
    internal val coreDynamicEntityDataSourceInfo: CoreDynamicEntityDataSourceInfo

    /**
     * The field containing a unique identifier for each entity.
     */
    public val entityIdFieldName: String
        get() = coreDynamicEntityDataSourceInfo.entityIdFieldName

    /**
     * The list of pre-defined fields available in the live data.
     */
    public val fields: List<Field>
        get() = coreDynamicEntityDataSourceInfo.fields.convertToPublic()

    /**
     * A description of the dynamic entity data source.
     */
    public var description: String
        get() = coreDynamicEntityDataSourceInfo.description
        set(value) {
            coreDynamicEntityDataSourceInfo.description = value
        }

    /**
     * The extent of the data source, or null if not specified. The getter converts the core
     * envelope once and keeps it. A null result is not cached.
     */
    public var fullExtent: Envelope?
        get() = _fullExtent ?: run { _fullExtent =
            Envelope.Factory.convertToPublic(coreDynamicEntityDataSourceInfo.fullExtent)
            _fullExtent
        }
      set(value) {
          // Setting updates both the cache and the core object, so reads return the instance
          // passed in. Null clears both.
          _fullExtent = value
          coreDynamicEntityDataSourceInfo.fullExtent = value?.coreEnvelope
      }

    /**
     * The spatial reference of the dynamic entity data source geometry, or null if not specified.
     */
    public var spatialReference: SpatialReference?
        get() = _spatialReference ?: run { _spatialReference =
            SpatialReference.Factory.convertToPublic(coreDynamicEntityDataSourceInfo.spatialReference)
            _spatialReference
        }
        set(value) {
            // Same rule as fullExtent: cache and core stay in step, and null clears both.
            _spatialReference = value
            coreDynamicEntityDataSourceInfo.spatialReference = value?.coreSpatialReference
        }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityDataSourceInfo, DynamicEntityDataSourceInfo>(
            ::DynamicEntityDataSourceInfo
        )
}
