/*
 * Re-runs an event screen composable with arguments it holds. invoke takes the Composer from its
 * first argument and calls EventScreenKt.EventScreen with the stored index, viewModel, updated
 * changed flags and defaults.
 */
package app.event;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.ui.event.EventScreenKt;
import tw.gov.dordador.imc.newtaipay.ui.event.EventViewModel;

public final class EventScreenUpdateAction implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final EventViewModel viewModel;
    public final int changed;
    public final int defaults;

    public EventScreenUpdateAction(int index, EventViewModel viewModel, int changed, int defaults) {
        this.index = index;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set before the value goes to runtime.ComposeEffects.updateChangedFlags. The stored index, viewModel and defaults
        // pass through unchanged.
        int updatedChanged = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
        EventScreenKt.EventScreen(this.index, this.viewModel, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
