/*
 * Runs one of five view-model actions chosen by kind. Kinds 0 and 1 set or restore the window
 * brightness of the current activity, but only when it is a MainActivity, and set isReady. Kinds 2
 * and 3 raise the loading and refreshing flags, and kind 3 also starts polling. Any other kind
 * zeroes the countdown.
 */
package app.payment2;

import android.app.Activity;
import android.view.WindowManager;


import app.bridge.ScanResultDefinitions;
import app.location.IntentActionsKt;

import kotlin.Unit;


import tw.gov.dordador.imc.newtaipay.MainActivity;
import tw.gov.dordador.imc.newtaipay.MainApplication;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final PaymentQrViewModel owner;

    public ViewModelAction(PaymentQrViewModel paymentQrViewModel, int kind) {
        this.kind = kind;
        this.owner = paymentQrViewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = kotlin.Unit.INSTANCE;
        PaymentQrViewModel viewModel = this.owner;
        switch (kind) {
            case 0:
                MainApplication application = MainApplication.instance;
                Object current = ScanResultDefinitions.getInstance().getAppManager().currentActivity;
                // Any other current activity type, or none, skips the brightness change without
                // failing.
                Activity activity = current instanceof MainActivity ? (MainActivity) current : null;
                if (activity != null) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // Clamping 1.0 into 0..1 leaves 1.0, so the window is forced to full
                    // brightness.
                    attributes.screenBrightness = Math.min(Math.max(1.0f, 0.0f), 1.0f);
                    activity.getWindow().setAttributes(attributes);
                }
                viewModel.isReady = true;
                break;
            case 1:
                // When no brightness was saved, the window is left as it is, but isReady is still
                // cleared.
                Float savedBrightness = IntentActionsKt.savedScreenBrightness;
                if (savedBrightness != null) {
                    float floatValue = savedBrightness.floatValue();
                    MainApplication application2 = MainApplication.instance;
                    Object current2 = ScanResultDefinitions.getInstance().getAppManager().currentActivity;
                    Activity activity2 = current2 instanceof MainActivity ? (MainActivity) current2 : null;
                    if (activity2 != null) {
                        WindowManager.LayoutParams attributes2 = activity2.getWindow().getAttributes();
                        // The saved value is clamped into 0..1: 0.6 stays 0.6 and 1.4 becomes 1.0.
                        attributes2.screenBrightness = Math.min(Math.max(floatValue, 0.0f), 1.0f);
                        activity2.getWindow().setAttributes(attributes2);
                    }
                }
                viewModel.isReady = false;
                break;
            case 2:
                viewModel.isLoading.setValue(Boolean.valueOf(true));
                break;
            case 3:
                viewModel.isRefreshing.setValue(Boolean.valueOf(true));
                // The poller runs in viewModelScope, so it is cancelled when the view model is
                // cleared; isRefreshing is raised first so the UI shows it before polling starts.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentPoller(viewModel, null, 1));
                break;
            default:
                viewModel.countdownSeconds.setValue(0);
                break;
        }
        return unit;
    }
}
