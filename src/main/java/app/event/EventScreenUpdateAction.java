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

    public EventScreenUpdateAction(int i, EventViewModel eventListViewModel, int i2, int i3) {
        this.index = i;
        this.viewModel = eventListViewModel;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before the value goes to runtime.ComposeEffects.updateChangedFlags. The stored index, viewModel and defaults
        // pass through unchanged.
        int updatedChanged = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
        EventScreenKt.EventScreen(this.index, this.viewModel, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
