package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core licence result (the core library is not available): the
 * status a licence check ended with and the status of each extension by name.
 */
public class CoreLicenseResult {
    private final CoreLicenseStatus mStatus;
    private final CoreDictionary mExtensionsStatus = new CoreDictionary(CoreElementType.STRING, CoreElementType.INT32);

    public CoreLicenseResult(CoreLicenseStatus status) {
        this.mStatus = status;
    }

    public CoreLicenseStatus getLicenseStatus() {
        return mStatus;
    }

    public CoreDictionary getExtensionsStatus() {
        return mExtensionsStatus;
    }
}
