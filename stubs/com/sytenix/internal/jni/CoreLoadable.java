package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core loadable (the core library is not available): there is
 * nothing for the engine to read, so a load completes at once and never fails. Each load or retry goes from not
 * loaded through loading to loaded, telling the listeners of each status and then that it is done;
 * a load of what is already loaded only tells that it is done.
 */
public class CoreLoadable {
    private CoreLoadStatus mLoadStatus = CoreLoadStatus.NOTLOADED;
    private CoreLoadStatusChangedCallbackListener mLoadStatusChanged;
    private CoreDoneLoadingCallbackListener mDoneLoading;

    public CoreLoadStatus getLoadStatus() {
        return mLoadStatus;
    }

    public CoreError getLoadError() {
        return null;
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        this.mLoadStatusChanged = listener;
    }

    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        this.mDoneLoading = listener;
    }

    public void load() {
        if (mLoadStatus != CoreLoadStatus.LOADED) {
            setLoadStatus(CoreLoadStatus.LOADING);
            setLoadStatus(CoreLoadStatus.LOADED);
        }
        if (mDoneLoading != null) {
            mDoneLoading.doneLoading(null);
        }
    }

    public void retryLoad() {
        load();
    }

    public void cancelLoad() {
    }

    private void setLoadStatus(CoreLoadStatus loadStatus) {
        mLoadStatus = loadStatus;
        if (mLoadStatusChanged != null) {
            mLoadStatusChanged.loadStatusChanged(loadStatus);
        }
    }
}
