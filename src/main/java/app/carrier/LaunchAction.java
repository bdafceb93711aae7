/*
 * Zero-argument callback that starts a coroutine in the CarrierViewModel's viewModelScope, with an
 * empty context and default start, then returns Unit without waiting. Mode 0 launches a
 * LaunchBlock and any other mode launches a SuspendTask, each given the view model. The job is
 * cancelled when that scope is cleared.
 */
package app.carrier;


import app.coroutines3.SuspendTask;
import app.provider.LaunchBlock;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

    public final int mode;

    public final CarrierViewModel owner;

    public LaunchAction(CarrierViewModel owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(owner, null ,27));
                break;
            }
                default: {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(owner, null, 10));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
