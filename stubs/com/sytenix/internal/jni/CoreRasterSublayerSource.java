package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core raster sublayer source (the core library is not available): the workspace and data source it was given, kept; no fields are read from the data (the core would). */
public class CoreRasterSublayerSource extends CoreSublayerSource {
    private final String mWorkspaceId;
    private final String mDataSourceName;
    private final CoreVector mFields = new CoreVector(CoreElementType.FIELD);

    public CoreRasterSublayerSource(String workspaceId, String dataSourceName) {
        this.mWorkspaceId = workspaceId;
        this.mDataSourceName = dataSourceName;
    }

    @Override
    public CoreSublayerSourceType getObjectType() {
        return CoreSublayerSourceType.RASTERSUBLAYERSOURCE;
    }

    public String getDataSourceName() {
        return mDataSourceName;
    }

    public CoreVector getFields() {
        return mFields;
    }

    public String getWorkspaceId() {
        return mWorkspaceId;
    }
}
