package app.content;

import ui.Modifier2;
import core.Unit;
import runtime.ComposeEffects;
import runtime.ComposeState;
import runtime.Composer;
import functions.Function0;
import functions.Function1;
import functions.Function2;

/**
 * Restart block for SliderContent. It keeps no flag words at all.
 */
public final class SliderLambda implements Function2 {

    public final String label;
    public final ComposeState state;
    public final Modifier2 modifier;
    public final String description;
    public final String valueLabel;
    public final Function1 onValueChange;
    public final Function0 onCancel;

    // changedFlags is accepted but not kept; recomposition always passes 1
    public SliderLambda(String label, ComposeState state, Modifier2 modifier, String description, String valueLabel, Function1 onValueChange, Function0 onCancel, int changedFlags) {
        this.label = label;
        this.state = state;
        this.modifier = modifier;
        this.description = description;
        this.valueLabel = valueLabel;
        this.onValueChange = onValueChange;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        FeePaymentScreenKt.SliderContent(this.label, this.state, this.modifier, this.description, this.valueLabel, this.onValueChange, this.onCancel, (Composer) composer, ComposeEffects.keyOf(1));
        return Unit.INSTANCE;
    }
}
