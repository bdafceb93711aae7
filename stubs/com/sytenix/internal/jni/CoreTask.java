package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core asynchronous task (the core library is not available):
 * a task of the stand-in core is finished when it is made, with a result or an error, and calls
 * its completed callback as soon as one is set.
 */
public class CoreTask {
    private final CoreElement mResult;
    private final CoreError mError;

    private CoreTask(CoreElement result, CoreError error) {
        this.mResult = result;
        this.mError = error;
    }

    static CoreTask completed(CoreElement result) {
        // A task with no value hands back an empty element, as the SDK closes and converts what get() gives.
        return new CoreTask(result != null ? result : CoreElement.createEmpty(), null);
    }

    static CoreTask failed(String message) {
        return new CoreTask(null, new CoreError(CoreErrorDomainType.ARCGISRUNTIME, 1, message, "", null, null));
    }

    public CoreError getError() {
        return mError;
    }

    public CoreElement get() {
        return mResult;
    }

    public void setTaskCompletedCallback(CoreCompletedCallbackListener listener) {
        if (listener != null) {
            listener.completed();
        }
    }

    public void cancel() {
    }
}
