/*
 * Keeps only the portal item and session type; string arguments are dropped, so getUrl and
 * getVersionName give null. Async calls return completed tasks with null results, setSessionType
 * ignores its argument, and getTable gives null.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core service geodatabase (the core library is not available): a load completes at once. */
public class CoreServiceGeodatabase extends CoreLoadable {
    private CoreArrayObservable mConnectedTables;
    private String mDefaultVersionName;
    private CorePortalItem mPortalItem;
    private CoreArcGISFeatureServiceInfo mServiceInfo;
    private CoreFeatureServiceSessionType mSessionType;
    private boolean mSupportsBranchVersioning;
    private String mUrl;
    private String mVersionName;

    protected CoreServiceGeodatabase() {
    }

    public CoreServiceGeodatabase(CorePortalItem arg0, CoreFeatureServiceSessionType arg1) {
        this.mPortalItem = arg0;
        this.mSessionType = arg1;
    }

    public CoreServiceGeodatabase(CorePortalItem arg0, String arg1, CoreFeatureServiceSessionType arg2) {
        this.mPortalItem = arg0;
        this.mSessionType = arg2;
    }

    public CoreServiceGeodatabase(String arg0, CoreFeatureServiceSessionType arg1) {
        this.mSessionType = arg1;
    }

    public CoreServiceGeodatabase(String arg0, String arg1, CoreFeatureServiceSessionType arg2) {
        this.mSessionType = arg2;
    }

    public CoreArrayObservable getConnectedTables() {
        return mConnectedTables;
    }

    public String getDefaultVersionName() {
        return mDefaultVersionName;
    }

    public CorePortalItem getPortalItem() {
        return mPortalItem;
    }

    public CoreArcGISFeatureServiceInfo getServiceInfo() {
        return mServiceInfo;
    }

    public CoreFeatureServiceSessionType getSessionType() {
        return mSessionType;
    }

    public boolean getSupportsBranchVersioning() {
        return mSupportsBranchVersioning;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public CoreTask applyEditsAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask closeAsync() {
        return CoreTask.completed(null);
    }

    public CoreTask createVersionAsync(CoreServiceVersionParameters arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask fetchVersionsAsync() {
        return CoreTask.completed(null);
    }

    public void setSessionType(CoreFeatureServiceSessionType arg0) {
    }

    public CoreServiceFeatureTable getTable(long arg0) {
        return null;
    }

    public boolean hasLocalEdits() {
        return false;
    }

    public CoreTask switchVersionAsync(String arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask undoLocalEditsAsync() {
        return CoreTask.completed(null);
    }
}
