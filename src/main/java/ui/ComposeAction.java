/*
 * Packages the arguments of one TitleDrawing.showTitle call so they can be replayed later. When
 * invoked, it forwards them with the Composer received as the first argument. The second argument
 * is ignored. The call always returns Unit.INSTANCE.
 */
package ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui5.TitleDrawing;

import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final long y;
    public final long endY;
    public final long timeoutMs;
    public final long intervalMs;
    public final boolean useThreshold;
    public final Function0 onAlert;
    /**
     * changed and defaults are bit masks that are passed on to showTitle. Of the two, only changed
     * is altered before the call.
     */
    public final int changed;
    public final int defaults;

    public ComposeAction(String text, Modifier modifier, boolean enabled, long y, long endY, long timeoutMs, long intervalMs, boolean useThreshold, Function0 onAlert, int changed, int defaults) {

        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.y = y;
        this.endY = endY;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.useThreshold = useThreshold;
        this.onAlert = onAlert;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer)p1;
        // Bit 0 is forced on before the mask goes through ComposeEffects.updateFlags. For example,
        // a stored changed of 6 becomes 7, and 7 stays 7.
        int flags = changed | 1;
        TitleDrawing.showTitle(text, modifier, enabled, y, endY, timeoutMs, intervalMs, useThreshold, onAlert, composer, ComposeEffects.updateFlags(flags), defaults);
        return Unit.INSTANCE;
    }
}
