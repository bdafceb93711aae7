package app.esg;

import androidx.lifecycle.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.content.VendorLoadCoroutine;

/**
 * Starts one coroutine in the view model's scope and returns at once. Kinds 0 and 1 pick
 * EsgLoadCoroutine variants 4 and 0, and others load vendors.
 */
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
        switch (i) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch$default(y0_2.h(esgViewModel), null, null, new EsgLoadCoroutine(esgViewModel, null, 4), 3, null);
                break;
            case 1:
                kotlinx.coroutines.BuildersKt.launch$default(y0_2.h(esgViewModel), null, null, new EsgLoadCoroutine(esgViewModel, null, 0), 3, null);
                break;
            default:
                // Passes false, where LaunchCoroutine's default branch passes true to the same
                // coroutine.
                kotlinx.coroutines.BuildersKt.launch$default(y0_2.h(esgViewModel), null, null, new VendorLoadCoroutine(esgViewModel, false, null, 2), 3, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
