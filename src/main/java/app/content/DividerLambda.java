/*
 * Replays one of two FeePaymentScreenKt calls, DividerLine or DividerBox. One class holds a
 * MutableState, an enabled flag, a Modifier, a click callback and two changed-flags words for
 * both. Each constructor fixes the variant, and their different parameter orders give them
 * distinct signatures. invoke passes the same stored values to either target; the targets differ
 * only in which flags word gets bit 0 set and goes through keyOf.
 */
package app.content;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import runtime.ComposeEffects;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {

    // 0 recomposes DividerLine, any other value DividerBox
    public final int variant;

    public final MutableState state;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Sets variant 0. Its parameters run state, enabled, modifier, onClick, then the two flag
     * words.
     */
    public DividerLambda(MutableState state, boolean enabled, Modifier modifier, Function1 onClick, int changedFlags, int changedFlags1) {
        this.variant = 0;
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }
    /**
     * Sets variant 1. Its parameters run state, modifier, flags, enabled, onClick, flags, which
     * keeps its signature distinct from the first constructor.
     */
    public DividerLambda(MutableState state, Modifier modifier, int changedFlags, boolean enabled, Function1 onClick, int changedFlags1) {
        this.variant = 1;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerValue;
                ((Number) flagsValue).intValue();
                // DividerLine takes the first word with bit 0 set and passed through keyOf, and
                // the second word raw. For example, changedFlags 4 goes in as keyOf(5).
                FeePaymentScreenKt.DividerLine(ComposeEffects.keyOf(changedFlags | 1), changedFlags1, modifier, (Composer) composer, this.state, onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerValue;
                ((Number) flagsValue).intValue();
                // Here the roles swap: changedFlags is passed raw, while changedFlags1 gets bit 0
                // set and goes through keyOf.
                FeePaymentScreenKt.DividerBox(changedFlags, ComposeEffects.keyOf(changedFlags1 | 1), modifier, (Composer) composer, this.state, onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
