/*
 * Holds fixed state: the bookmark, operational-layer and table vectors start empty and every other
 * getter returns null, because the setters for basemap, floor definition, initial viewpoint, item
 * and load settings drop their argument and nothing fills the other fields.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geo model (the core library is not available): a load completes at once. */
public class CoreGeoModel extends CoreLoadable {
    private CoreBasemap mBasemap;
    private CoreVector mBookmarks = new CoreVector(CoreElementType.VARIANT);
    private CoreGeoModelFloorDefinition mFloorDefinition;
    private CoreFloorManager mFloorManager;
    private CoreGeotriggersInfo mGeotriggersInfo;
    private CoreViewpoint mInitialViewpoint;
    private CoreItem mItem;
    private CoreLoadSettings mLoadSettings;
    private CoreGeoModelType mObjectType;
    private CoreVector mOperationalLayers = new CoreVector(CoreElementType.LAYER);
    private CoreSpatialReference mSpatialReference;
    private CoreVector mTables = new CoreVector(CoreElementType.FEATURETABLE);
    private CoreArray mTransportationNetworks;
    private String mVersion;
    private CoreBasemapChangedCallbackListener mBasemapChangedCallback;

    public CoreBasemap getBasemap() {
        return mBasemap;
    }

    public CoreVector getBookmarks() {
        return mBookmarks;
    }

    public CoreGeoModelFloorDefinition getFloorDefinition() {
        return mFloorDefinition;
    }

    public CoreFloorManager getFloorManager() {
        return mFloorManager;
    }

    public CoreGeotriggersInfo getGeotriggersInfo() {
        return mGeotriggersInfo;
    }

    public CoreViewpoint getInitialViewpoint() {
        return mInitialViewpoint;
    }

    public CoreItem getItem() {
        return mItem;
    }

    public CoreLoadSettings getLoadSettings() {
        return mLoadSettings;
    }

    public CoreGeoModelType getObjectType() {
        return mObjectType;
    }

    public CoreVector getOperationalLayers() {
        return mOperationalLayers;
    }

    public CoreSpatialReference getSpatialReference() {
        return mSpatialReference;
    }

    public CoreVector getTables() {
        return mTables;
    }

    public CoreArray getTransportationNetworks() {
        return mTransportationNetworks;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setBasemap(CoreBasemap arg0) {
    }

    public void setFloorDefinition(CoreGeoModelFloorDefinition arg0) {
    }

    public void setInitialViewpoint(CoreViewpoint arg0) {
    }

    public void setItem(CoreItem arg0) {
    }

    public void setLoadSettings(CoreLoadSettings arg0) {
    }

    public void setBasemapChangedCallback(CoreBasemapChangedCallbackListener listener) {
        this.mBasemapChangedCallback = listener;
    }
}
