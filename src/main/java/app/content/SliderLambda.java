/*
 * Replays FeePaymentScreenKt.SliderContent with seven stored values and a supplied Composer.
 * Unlike the other blocks it keeps no flag words, so the changed argument is built from the
 * constant 1 alone.
 */
package app.content;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {

    public final String label;
    public final MutableState state;
    public final Modifier modifier;
    public final String description;
    public final String valueLabel;
    /**
     * onValueChange and onCancel are stored callbacks handed to SliderContent. They are never
     * invoked here.
     */
    public final Function1 onValueChange;
    public final Function0 onCancel;

    // changedFlags is accepted but not kept; recomposition always passes 1
    public SliderLambda(String label, MutableState state, Modifier modifier, String description, String valueLabel, Function1 onValueChange, Function0 onCancel, int changedFlags) {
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
        // keyOf(1) is what the other blocks send for a stored first flags word of 0 once bit 0 is
        // set.
        FeePaymentScreenKt.SliderContent(this.label, this.state, this.modifier, this.description, this.valueLabel, this.onValueChange, this.onCancel, (Composer) composer, ComposeEffects.keyOf(1));
        return Unit.INSTANCE;
    }
}
