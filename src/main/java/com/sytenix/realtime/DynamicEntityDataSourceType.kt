package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourceType

/**
 * The possible types of dynamic entity data sources.
 */
public sealed class DynamicEntityDataSourceType(internal val coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType) {

    /**
     * The type for a dynamic entity data source running on a server.
     */
    public object ArcGISStreamService : DynamicEntityDataSourceType(CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE)

    /**
     * The type for a custom dynamic entity data source.
     */
    public object DynamicEntityDataSource : DynamicEntityDataSourceType(CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE)

    /**
     * Maps each core enum value to its matching singleton. A core value with no public counterpart
     * throws IllegalArgumentException instead of falling back to a default.
     */
    internal object Factory {
        fun convertToPublic(coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType): DynamicEntityDataSourceType =
            when (coreDynamicEntityDataSourceType) {
                CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE -> ArcGISStreamService
                CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE -> DynamicEntityDataSource
                else -> throw IllegalArgumentException("Could not convert internal CoreDynamicEntityDataSourceType enum value to public type.")
            }
    }
}
