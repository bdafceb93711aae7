/*
 * Builds a no-argument action that starts a coroutine on the view model's scope when invoked. Mode
 * 0 launches PaymentLinkCoroutine variant 0, and every other mode launches variant 1. Both paths
 * pass the same null second argument and flag 3 to CoroutineLauncher.launch. The action always
 * returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches a PaymentLinkCoroutine in the view model's scope; mode selects the coroutine's variant.
public final class ViewModelLauncher implements Function0 {
    public final int mode;
    public final ParkingViewModel viewModel;

    public ViewModelLauncher(ParkingViewModel param, int param1) {
        this.mode = param1;
        viewModel = param;
    }

    @Override public final Object invoke() {
        // Only 0 is matched exactly, so for example modes 1, 2 and -1 all take the default branch.
        switch(mode) {
        case 0: {
            ParkingViewModel receiver = viewModel;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(receiver), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentLinkCoroutine(receiver,null,0));
            break;
        }
        default: {
            ParkingViewModel receiver = viewModel;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(receiver), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentLinkCoroutine(receiver,null,1));
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
