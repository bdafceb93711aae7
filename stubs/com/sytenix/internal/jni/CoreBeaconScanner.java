package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core beacon scanner (the core library is not available): it
 * asks for the Bluetooth sensor on start and stop and tells its status as the sensor answers;
 * matching readings to the beacons of the positioning definition needs the engine, so readings are
 * dropped and no beacon is discovered.
 */
public class CoreBeaconScanner {
    private final CoreIndoorPositioningDefinition mDefinition;
    private CoreBeaconScannerStatus mStatus = CoreBeaconScannerStatus.STOPPED;
    private CoreError mError;
    private final CoreArrayObservable mAllDiscoveredBeacons = new CoreArrayObservable(CoreElementType.VARIANT);
    private CoreBeaconsDiscoveredCallbackListener mBeaconsDiscoveredCallback;
    private CoreBeaconScannerStatusChangedCallbackListener mStatusChangedCallback;
    private CoreDisableBluetoothRequestCallbackListener mRequestDisableBluetoothCallback;
    private CoreEnableBluetoothRequestCallbackListener mRequestEnableBluetoothCallback;

    public CoreBeaconScanner(CoreIndoorPositioningDefinition definition) {
        this.mDefinition = definition;
    }

    public CoreBeaconScannerStatus getStatus() {
        return mStatus;
    }

    public CoreError getError() {
        return mError;
    }

    public CoreArrayObservable getAllDiscoveredBeacons() {
        return mAllDiscoveredBeacons;
    }

    public void handleDisableBluetoothRequest(Object error) {
        setStatus(CoreBeaconScannerStatus.STOPPED);
    }

    public void handleEnableBluetoothRequest(Object error) {
        mError = error == null ? null
                : new CoreError(CoreErrorDomainType.ARCGISRUNTIME, CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        String.valueOf(((Throwable) error).getMessage()), "", null, error);
        setStatus(error == null ? CoreBeaconScannerStatus.STARTED : CoreBeaconScannerStatus.FAILEDTOSTART);
    }

    public void pushServiceData(CoreDateTime timestamp, CoreGUID serviceUuid, byte[] serviceData, byte rssi) {
    }

    public void pushiBeaconReading(CoreDateTime timestamp, String name, byte txPower, byte rssi) {
    }

    public void setBeaconsDiscoveredCallback(CoreBeaconsDiscoveredCallbackListener listener) {
        this.mBeaconsDiscoveredCallback = listener;
    }

    public void setStatusChangedCallback(CoreBeaconScannerStatusChangedCallbackListener listener) {
        this.mStatusChangedCallback = listener;
    }

    public void setRequestDisableBluetoothCallback(CoreDisableBluetoothRequestCallbackListener listener) {
        this.mRequestDisableBluetoothCallback = listener;
    }

    public void setRequestEnableBluetoothCallback(CoreEnableBluetoothRequestCallbackListener listener) {
        this.mRequestEnableBluetoothCallback = listener;
    }

    public CoreTask startAsync() {
        setStatus(CoreBeaconScannerStatus.STARTING);
        if (mRequestEnableBluetoothCallback != null) {
            mRequestEnableBluetoothCallback.enableBluetoothRequest();
        }
        return CoreTask.completed(null);
    }

    public CoreTask stopAsync() {
        setStatus(CoreBeaconScannerStatus.STOPPING);
        if (mRequestDisableBluetoothCallback != null) {
            mRequestDisableBluetoothCallback.disableBluetoothRequest();
        }
        return CoreTask.completed(null);
    }

    public CoreTask stopAsyncWithError(Object userDefinedError) {
        return stopAsync();
    }

    private void setStatus(CoreBeaconScannerStatus status) {
        mStatus = status;
        if (mStatusChangedCallback != null) {
            mStatusChangedCallback.beaconScannerStatusChanged(status);
        }
    }
}
