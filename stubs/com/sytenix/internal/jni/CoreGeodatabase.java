/*
 * Apart from the stored transaction callback, no field here is ever assigned, so each getter gives
 * its default (false, 0 or null), and the String constructor ignores its argument. Each table and
 * utility-network lookup returns null, hasLocalEdits returns false, each async method returns
 * CoreTask.completed(null), and beginTransaction, commitTransaction, rollbackTransaction and close
 * do nothing.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geodatabase (the core library is not available): a load completes at once. */
public class CoreGeodatabase extends CoreLoadable {
    private boolean mInTransaction;
    private CoreArray mGeodatabaseAnnotationTables;
    private CoreArray mGeodatabaseDimensionTables;
    private CoreArrayObservable mDomains;
    private CoreArray mGeodatabaseFeatureTables;
    private CoreGeometry mGenerateGeodatabaseGeometry;
    private long mMinServerGeneration;
    private String mPath;
    private String mServiceURL;
    private CoreGUID mSyncId;
    private CoreSyncModel mSyncModel;
    private CoreArray mUtilityNetworks;
    private boolean mSyncEnabled;
    private CoreTransactionStatusChangedCallbackListener mTransactionStatusChangedCallback;

    protected CoreGeodatabase() {
    }

    public CoreGeodatabase(String arg0) {
    }

    public boolean getInTransaction() {
        return mInTransaction;
    }

    public CoreArray getGeodatabaseAnnotationTables() {
        return mGeodatabaseAnnotationTables;
    }

    public CoreArray getGeodatabaseDimensionTables() {
        return mGeodatabaseDimensionTables;
    }

    public CoreArrayObservable getDomains() {
        return mDomains;
    }

    public CoreArray getGeodatabaseFeatureTables() {
        return mGeodatabaseFeatureTables;
    }

    public CoreGeometry getGenerateGeodatabaseGeometry() {
        return mGenerateGeodatabaseGeometry;
    }

    public long getMinServerGeneration() {
        return mMinServerGeneration;
    }

    public String getPath() {
        return mPath;
    }

    public String getServiceURL() {
        return mServiceURL;
    }

    public CoreGUID getSyncId() {
        return mSyncId;
    }

    public CoreSyncModel getSyncModel() {
        return mSyncModel;
    }

    public CoreArray getUtilityNetworks() {
        return mUtilityNetworks;
    }

    public boolean isSyncEnabled() {
        return mSyncEnabled;
    }

    public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener listener) {
        this.mTransactionStatusChangedCallback = listener;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long arg0) {
        return null;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long arg0) {
        return null;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long arg0) {
        return null;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String arg0) {
        return null;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String arg0) {
        return null;
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String arg0) {
        return null;
    }

    public void beginTransaction() {
    }

    public void close() {
    }

    public void commitTransaction() {
    }

    public CoreTask createDomainAsync(CoreDomainDescription arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask createTableAsync(CoreTableDescription arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteDomainAsync(String arg0) {
        return CoreTask.completed(null);
    }

    public CoreTask deleteTableAsync(String arg0) {
        return CoreTask.completed(null);
    }

    public CoreUtilityNetwork getUtilityNetwork(String arg0) {
        return null;
    }

    public boolean hasLocalEdits() {
        return false;
    }

    public void rollbackTransaction() {
    }

    public static CoreTask createAsync(String arg0) {
        return CoreTask.completed(null);
    }
}
