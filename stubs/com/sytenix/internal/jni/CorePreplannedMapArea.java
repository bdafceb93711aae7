package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core preplanned map area (the core library is not available): a load completes at once. */
public class CorePreplannedMapArea extends CoreLoadable {
    private CoreGeometry mAreaOfInterest;
    private final CoreArrayObservable mPackageItems = new CoreArrayObservable(CoreElementType.VARIANT);
    private CorePreplannedPackagingStatus mPackagingStatus = CorePreplannedPackagingStatus.UNKNOWN;
    private CorePortalItem mPortalItem;
    private CoreOfflineMapUpdateCapabilities mUpdateCapabilities;

    public CorePreplannedMapArea(CorePortalItem portalItem) {
        this.mPortalItem = portalItem;
    }

    public CoreGeometry getAreaOfInterest() {
        return mAreaOfInterest;
    }

    public CoreArrayObservable getPackageItems() {
        return mPackageItems;
    }

    public CorePreplannedPackagingStatus getPackagingStatus() {
        return mPackagingStatus;
    }

    public CorePortalItem getPortalItem() {
        return mPortalItem;
    }

    public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
        return mUpdateCapabilities;
    }
}
