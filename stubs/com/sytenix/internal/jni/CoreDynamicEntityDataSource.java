package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core dynamic entity data source (the core library is not
 * available): a load asks the source for its info and completes at once; connect and disconnect
 * ask the source to do so and report the status it sets; the settings are kept. There is no engine
 * to track entities, so observations added are not kept, a query finds none and a purge or a
 * deletion has nothing to remove.
 */
public class CoreDynamicEntityDataSource extends CoreLoadable {
    private CoreConnectionStatus mConnectionStatus = CoreConnectionStatus.DISCONNECTED;
    private CoreError mConnectionError;
    private final CoreDynamicEntityDataSourcePurgeOptions mPurgeOptions = new CoreDynamicEntityDataSourcePurgeOptions();
    private double mReconnectionInterval;
    private int mMaximumReconnectionAttempts;
    private CoreDynamicEntityDataSourceInfo mLoadInfo;
    private CoreConnectionStatusChangedCallbackListener mConnectionStatusChanged;
    private CoreConnectionRequestedCallbackListener mConnectionRequested;
    private CoreDisconnectionRequestedCallbackListener mDisconnectionRequested;
    private CoreDynamicEntityObservationPurgedCallbackListener mObservationPurged;
    private CoreDynamicEntityObservationReceivedCallbackListener mObservationReceived;
    private CoreDynamicEntityPurgedCallbackListener mEntityPurged;
    private CoreDynamicEntityReceivedCallbackListener mEntityReceived;
    private CoreLoadRequestedCallbackListener mLoadRequested;

    public CoreDynamicEntityDataSource() {
    }

    public CoreDynamicEntityDataSourceType getObjectType() {
        return CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE;
    }

    public CoreConnectionStatus getConnectionStatus() {
        return mConnectionStatus;
    }

    public CoreError getConnectionError() {
        return mConnectionError;
    }

    public CoreDynamicEntityDataSourcePurgeOptions getPurgeOptions() {
        return mPurgeOptions;
    }

    public double getReconnectionInterval() {
        return mReconnectionInterval;
    }

    public void setReconnectionInterval(double value) {
        this.mReconnectionInterval = value;
    }

    public int getMaximumReconnectionAttempts() {
        return mMaximumReconnectionAttempts;
    }

    public void setMaximumReconnectionAttempts(int value) {
        this.mMaximumReconnectionAttempts = value;
    }

    public void setConnectionStatusChangedEventCallback(CoreConnectionStatusChangedCallbackListener listener) {
        this.mConnectionStatusChanged = listener;
    }

    public void setConnectionRequestedEventCallback(CoreConnectionRequestedCallbackListener listener) {
        this.mConnectionRequested = listener;
    }

    public void setDisconnectionRequestedEventCallback(CoreDisconnectionRequestedCallbackListener listener) {
        this.mDisconnectionRequested = listener;
    }

    public void setDynamicEntityObservationPurgedEventCallback(CoreDynamicEntityObservationPurgedCallbackListener listener) {
        this.mObservationPurged = listener;
    }

    public void setDynamicEntityObservationReceivedEventCallback(CoreDynamicEntityObservationReceivedCallbackListener listener) {
        this.mObservationReceived = listener;
    }

    public void setDynamicEntityPurgedEventCallback(CoreDynamicEntityPurgedCallbackListener listener) {
        this.mEntityPurged = listener;
    }

    public void setDynamicEntityReceivedEventCallback(CoreDynamicEntityReceivedCallbackListener listener) {
        this.mEntityReceived = listener;
    }

    public void setLoadRequestedEventCallback(CoreLoadRequestedCallbackListener listener) {
        this.mLoadRequested = listener;
    }

    @Override
    public void load() {
        if (getLoadStatus() != CoreLoadStatus.LOADED && mLoadRequested != null) {
            mLoadRequested.loadRequested();
        }
        super.load();
    }

    /**
     * Keeps the info, which nothing here reads back, and ignores the error, so the load still
     * succeeds, whereas in the native source a user-defined error fails the load.
     */
    public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo info, Object userDefinedError) {
        this.mLoadInfo = info;
    }

    /**
     * The status code is ignored; only the status and the error are kept.
     */
    public void setConnectionStatusAndError(CoreConnectionStatus status, int errorStatusCode, Object connectionError) {
        setConnectionStatus(status, connectionError);
    }

    /**
     * autoReconnect is ignored and no reconnection is ever tried in this stub, so the reconnection
     * interval and attempt settings have no effect.
     */
    public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus status, Object connectionError, boolean autoReconnect) {
        setConnectionStatus(status, connectionError);
    }

    public void addObservation(CoreGeometry geometry, CoreDictionary attributes) {
    }

    public CoreTask connectAsync() {
        setConnectionStatus(CoreConnectionStatus.CONNECTING, null);
        if (mConnectionRequested != null) {
            mConnectionRequested.connectionRequested();
        }
        return CoreTask.completed(CoreElement.createEmpty());
    }

    public CoreTask disconnectAsync() {
        if (mDisconnectionRequested != null) {
            mDisconnectionRequested.disconnectionRequested();
        } else {
            setConnectionStatus(CoreConnectionStatus.DISCONNECTED, null);
        }
        return CoreTask.completed(CoreElement.createEmpty());
    }

    public CoreTask deleteEntityAsync(String entityId) {
        return CoreTask.completed(CoreElement.createEmpty());
    }

    public CoreTask purgeAllAsync() {
        return CoreTask.completed(CoreElement.createEmpty());
    }

    public CoreTask queryDynamicEntitiesAsync(CoreDynamicEntityQueryParameters parameters) {
        return CoreTask.completed(CoreElement.fromDynamicEntityQueryResult(
                new CoreDynamicEntityQueryResult(new CoreArray(CoreElementType.VARIANT))));
    }

    private void setConnectionStatus(CoreConnectionStatus status, Object connectionError) {
        this.mConnectionError = connectionError == null ? null
                : new CoreError(CoreErrorDomainType.ARCGISRUNTIME, CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        String.valueOf(((Throwable) connectionError).getMessage()), "", null, connectionError);
        if (status != mConnectionStatus) {
            this.mConnectionStatus = status;
            if (mConnectionStatusChanged != null) {
                mConnectionStatusChanged.connectionStatusChanged(status);
            }
        }
    }
}
