package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core licence (the core library is not available). The
 * stand-in grants nothing: the licence is the developer level with status INVALID until a
 * licence result says otherwise, and it never expires.
 */
public class CoreLicense {
    private final CoreLicenseLevel mLevel;
    private final CoreLicenseStatus mStatus;
    private final CoreLicenseType mType;

    public CoreLicense(CoreLicenseLevel level, CoreLicenseStatus status, CoreLicenseType type) {
        this.mLevel = level;
        this.mStatus = status;
        this.mType = type;
    }

    public CoreDateTime getExpiry() {
        return CoreDateTime.fromUnixMilliseconds(0L);
    }

    public CoreArray getExtensions() {
        return CoreArray.createBuilder(CoreElementType.VARIANT).moveToArray();
    }

    public boolean isPermanent() {
        return false;
    }

    public CoreLicenseLevel getLicenseLevel() {
        return mLevel;
    }

    public CoreLicenseStatus getLicenseStatus() {
        return mStatus;
    }

    public CoreLicenseType getLicenseType() {
        return mType;
    }
}
