/*
 * Replays a ContentActions.SubtitledNavContent call with the captured tag, state, modifier,
 * strings, page index, enabled flag and callbacks whenever invoke receives a Composer. Unlike the
 * other holders it stores no mask. The constructor's trailing int is accepted but not kept, and
 * the call always gets updateChangedFlags(1), whatever value was given at construction or to
 * invoke.
 */
package app.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class SubtitledNavContent implements Function2 {
    public final String tag;
    public final MutableState owner;
    public final Modifier model;
    public final String subtitle;
    public final int pageIndex;
    public final boolean enabled;
    public final String label;
    public final Function1 onSelect;
    public final Navigator navigator;
    /**
     * No field holds the constructor's last int argument.
     */
    public final Function0 onRetry;

    public SubtitledNavContent(String tag, MutableState owner, Modifier model, String subtitle, int pageIndex, boolean enabled, String label, Function1 onSelect, Navigator navigator, Function0 onRetry, int flags) {
        this.tag = tag;
        this.owner = owner;
        this.model = model;
        this.subtitle = subtitle;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.navigator = navigator;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask is computed from the constant 1 alone, and no mode argument follows it.
        ContentActions.SubtitledNavContent(this.tag, this.owner, this.model, this.subtitle, this.pageIndex, this.enabled, this.label, this.onSelect, this.navigator, this.onRetry, (Composer) composer, runtime.ComposeEffects.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
