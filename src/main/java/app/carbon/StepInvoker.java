/*
 * Composable two-argument lambda that draws one step-screen section from the view model and action
 * callback captured at construction. Kind 0 gives CarbonReductionCard, kind 1 WeeklyStepsChart,
 * and every other value DailyStepsCard.
 */
package app.carbon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepInvoker implements Function2 {
    /**
     * Picks the section; it is the last constructor argument, not the third.
     */
    public final int kind;
    public final CarbonViewModel viewModel;
    public final Function1 onAction;

    /**
     * The third int parameter is not stored and has no effect on what is drawn.
     */
    public StepInvoker(CarbonViewModel carbonViewModel, Function1 function1, int n, int kind) {
        this.kind = kind;
        this.viewModel = carbonViewModel;
        this.onAction = function1;
    }

    /**
     * The incoming Integer is not passed on; each branch computes its changed flags from the
     * constant 1 instead.
     */
    private void invoke(androidx.compose.runtime.Composer composer, Integer n) {
        switch (this.kind) {
            case 0: {
                int flags = runtime.ComposeEffects.updateChangedFlags(1);
                StepScreens.CarbonReductionCard(this.viewModel, this.onAction, composer, flags);
                break;
            }
            case 1: {
                int flags = runtime.ComposeEffects.updateChangedFlags(1);
                StepScreens.WeeklyStepsChart(this.viewModel, this.onAction, composer, flags);
                break;
            }
            // Reached for kind 2 and any other value outside 0 and 1.
            default: {
                int flags = runtime.ComposeEffects.updateChangedFlags(1);
                StepScreens.DailyStepsCard(this.viewModel, this.onAction, composer, flags);
            }
        }
        return;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments are cast directly, so the first must be a androidx.compose.runtime.Composer and the second an
        // Integer, or the call throws.
        this.invoke((androidx.compose.runtime.Composer) object, (Integer) object2);
        return Unit.INSTANCE;
    }
}
