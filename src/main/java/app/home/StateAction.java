/*
 * Wraps one of four view-model actions as a no-argument callback, chosen by kind. Kinds 0 and 1
 * set hasError to true, and kind 1 also opens the app store. Kind 2 launches a startup coroutine,
 * and any other kind returns whether isLoading and hasError are both true.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int kind;
    public final HomeViewModel $viewModel;

    public StateAction(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.$viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        HomeViewModel homeViewModel = this.$viewModel;
        switch (this.kind) {
            case 0:
                homeViewModel.hasError.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                homeViewModel.hasError.setValue(Boolean.TRUE);
                HomeScreenKt.openAppStore();
                return Unit.INSTANCE;
            case 2:
                // The coroutine lives in the view model's scope, so it is cancelled when that
                // scope is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new StartupSuspendLambda(homeViewModel, 3).invoke(scope, completion));
                return Unit.INSTANCE;
            default:
                // A null in either state value makes this unboxing throw.
                return Boolean.valueOf(((Boolean) homeViewModel.isLoading.getValue()).booleanValue() && ((Boolean) homeViewModel.hasError.getValue()).booleanValue());
        }
    }
}
