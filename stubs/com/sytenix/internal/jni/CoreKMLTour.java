package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML tour (the core library is not available): its status, told to the listener on each change. */
public class CoreKMLTour extends CoreKMLNode {
    private CoreKMLTourStatus mTourStatus = CoreKMLTourStatus.NOTINITIALIZED;
    private CoreTourStatusChangedCallbackCallbackListener mTourStatusChangedCallback;

    public CoreKMLTour() {
        super(CoreKMLNodeType.KMLTOUR);
    }

    public CoreKMLTourStatus getTourStatus() {
        return mTourStatus;
    }

    void setTourStatus(CoreKMLTourStatus value) {
        if (value != mTourStatus) {
            this.mTourStatus = value;
            if (mTourStatusChangedCallback != null) {
                mTourStatusChangedCallback.tourStatusChangedCallback(value);
            }
        }
    }

    public CoreTourStatusChangedCallbackCallbackListener getTourStatusChangedCallback() {
        return mTourStatusChangedCallback;
    }

    public void setTourStatusChangedCallback(CoreTourStatusChangedCallbackCallbackListener listener) {
        this.mTourStatusChangedCallback = listener;
    }
}
