/*
 * Starts one background load on the view model's viewModelScope when invoked with no arguments,
 * choosing the coroutine by kind, and returns Unit at once without waiting for it.
 */
package app.esg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.content.VendorLoadCoroutine;

public final class LaunchAction implements Function0 {

    public final int kind;

    public final EsgViewModel viewModel;

    public LaunchAction(EsgViewModel esgViewModel, int i) {
        this.kind = i;
        this.viewModel = esgViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EsgViewModel esgViewModel = this.viewModel;
        // kind 0 launches EsgLoadCoroutine with selector 4, kind 1 launches it with selector 0,
        // and any other kind launches a VendorLoadCoroutine with its flag false; work launched on
        // viewModelScope is cancelled when the view model is cleared.
        switch (i) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EsgLoadCoroutine(esgViewModel, null, 4));
                break;
            case 1:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EsgLoadCoroutine(esgViewModel, null, 0));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VendorLoadCoroutine(esgViewModel, false, null, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
