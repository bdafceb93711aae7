/*
 * A no-argument callback that first performs the given navigation action and then starts a
 * RefreshCoroutine in the view model's viewModelScope. The refresh is therefore tied to the view
 * model's lifetime rather than to the screen that triggered it.
 */
package app.forget;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.platform.NavigationAction;


public final class RefreshAction implements Function0 {
    public final int variant;
    public final NavigationAction navigationAction;
    public final RefreshViewModel viewModel;

    public RefreshAction(NavigationAction navigationAction, RefreshViewModel refreshViewModel, int i) {
        this.variant = i;
        this.navigationAction = navigationAction;
        this.viewModel = refreshViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        NavigationAction navigationAction = this.navigationAction;
        RefreshViewModel refreshViewModel = this.viewModel;
        // Variant 0 launches the refresh in mode 0, and every other variant uses mode 2.
        // Navigation always runs before the launch.
        switch (i) {
            case 0:
                NavigationAction.perform(navigationAction);
                // The launched Job is not kept. The refresh is cancelled only when the view model
                // is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(refreshViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(refreshViewModel, null, 0));
                break;
            default:
                NavigationAction.perform(navigationAction);
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(refreshViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(refreshViewModel, null, 2));
                break;
        }
        return Unit.INSTANCE;
    }
}
