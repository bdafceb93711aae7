package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core ArcGIS stream service (the core library is not available): a dynamic entity data source of the stream service kind. */
public class CoreArcGISStreamService extends CoreDynamicEntityDataSource {
    @Override
    public CoreDynamicEntityDataSourceType getObjectType() {
        return CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE;
    }
}
