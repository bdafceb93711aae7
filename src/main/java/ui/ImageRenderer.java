/*
 * Packages the arguments of one ProgressDrawing.render call: an enabled flag, a modifier, an alpha
 * and two long durations. On invoke, it replays them with the Composer from the first argument.
 * The second argument is ignored, and the result is always Unit.INSTANCE.
 */
package ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui5.ProgressDrawing;

import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

import kotlin.jvm.functions.Function2;

public final class ImageRenderer implements Function2 {

    public final boolean enabled;
    public final Modifier modifier;
    public final float alpha;
    public final long timeoutMs;
    public final long intervalMs;
    public final int changed;
    public final int defaults;

    public ImageRenderer(boolean enabled, Modifier modifier, float alpha, long timeoutMs, long intervalMs, int changed, int defaults) {

        this.enabled = enabled;
        this.modifier = modifier;
        this.alpha = alpha;
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Only changed is adjusted, with bit 0 forced on. For example, 12 becomes 13, and defaults
        // is forwarded unchanged.
        int flags = changed | 1;
        ProgressDrawing.render(enabled, modifier, alpha, timeoutMs, intervalMs, composer, ComposeEffects.updateFlags(flags), defaults);
        return Unit.INSTANCE;

    }
}
