package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core portal (the core library is not available): a load completes at once. */
public class CorePortal extends CoreLoadable {
    private String mUrl;
    private CorePortalInfoRequestCallbackListener mPortalInfoRequestCallback;

    protected CorePortal() {
    }

    public CorePortal(String arg0) {
        this.mUrl = arg0;
    }

    public String getUrl() {
        return mUrl;
    }

    public CoreTask fetchLicenseInfoAsync() {
        return CoreTask.completed(null);
    }

    public void setPortalInfoRequestCallback(CorePortalInfoRequestCallbackListener listener) {
        this.mPortalInfoRequestCallback = listener;
    }

    public void setPortalInfoOrError(CorePortalInfo arg0, Object arg1) {
    }
}
