/*
 * A zero-argument function that returns the current progress of one web view loading state as a
 * boxed Float. The result is the same for every kind value, since each branch of the switch calls
 * getProgress.
 */
package app.bill.ui;

import com.multiplatform.webview.web.LoadingState;

import kotlin.jvm.functions.Function0;

public final class LoadingProgressGetter implements Function0 {
    public final int kind;
    public final LoadingState.Loading loadingState;

    public LoadingProgressGetter(LoadingState.Loading loading, int kind) {
        this.kind = kind;
        this.loadingState = loading;
    }

    @Override
    public final Object invoke() {
        float progress;
        LoadingState.Loading loading = this.loadingState;
        switch (this.kind) {
            case 0:
                progress = loading.getProgress();
                break;
            case 1:
                progress = loading.getProgress();
                break;
            case 2:
                progress = loading.getProgress();
                break;
            default:
                progress = loading.getProgress();
                break;
        }
        // The float is boxed because the untyped Function0 interface can only return an Object.
        return Float.valueOf(progress);
    }
}
