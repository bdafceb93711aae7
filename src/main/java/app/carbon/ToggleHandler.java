/*
 * Function0 that acts on the view model's tab state. Kind 0 only selects tab 0. Any other kind
 * reloads the selected tab unless suppressReload is set, and then clears suppressReload. So a
 * suppression skips exactly one such call.
 */
package app.carbon;

import app.coroutines6.SuspendBody;
import app.navigation2.JsonCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleHandler implements Function0 {
    /**
     * 0 means select the first tab; any other value means reload the current one.
     */
    public final int kind;
    public final CarbonViewModel viewModel;

    public ToggleHandler(CarbonViewModel carbonViewModel, int n) {
        this.kind = n;
        this.viewModel = carbonViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                CarbonViewModel viewModel = this.viewModel;
                // 再読み込みが抑止されていなければ、選択中のタブに応じて読み込む
                if (!((Boolean)viewModel.suppressReload.getValue()).booleanValue()) {
                    Integer n = (Integer)viewModel.selectedTab.getValue();
                    // A null tab counts as 0, so with no selection yet the SuspendBody job is
                    // launched.
                    int tab = n != null ? n : 0;
                    switch (tab) {
                        // Tab numbers other than 0, 1 and 2 load nothing, but the flag below is
                        // still cleared.
                        default: {
                            break;
                        }
                        case 2: {
                            viewModel.reloadThirdTab();
                            break;
                        }
                        case 1: {
                            // Both launches run in viewModelScope and are not awaited, so invoke
                            // returns before the data arrives.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JsonCallback(viewModel, null, 7));
                            break;
                        }
                        case 0: {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendBody(viewModel, null, 14));
                        }
                    }
                }
                // Runs whether or not a reload happened, so a true flag is consumed by this call.
                viewModel.suppressReload.setValue(Boolean.FALSE);
                break;
            }
            case 0: {
                // Only changes the selection; no reload is started here.
                this.viewModel.selectedTab.setValue(0);
            }
        }
        return Unit.INSTANCE;
    }
}
