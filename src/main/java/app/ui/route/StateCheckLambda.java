/*
 * Callback over RootViewModel. Variant 0 returns true only when ready, allowed and confirmed are
 * all true. Any other variant launches a SuspendWorker in the view model's scope and returns Unit.
 */
package app.ui.route;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.SuspendWorker;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;

public final class StateCheckLambda implements Function0 {
    public final int variant;
    public final RootViewModel viewModel;

    public StateCheckLambda(RootViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RootViewModel model = this.viewModel;
                // The && chain short-circuits, so once ready is false the allowed and confirmed
                // states are not read.
                return (Boolean) model.ready.getValue() && (Boolean) model.allowed.getValue() && model.isConfirmed();
            default:
                RootViewModel viewModel = this.viewModel;
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared. The worker receives the view model, null and 10.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(viewModel, null, 10));
                return kotlin.Unit.INSTANCE;
        }
    }
}
