/*
 * Holds every argument of a ContentActions.RetryableContent call, from owner and model to the
 * onRetry callback, and replays that call each time invoke is given a Composer. The changed value
 * passed to invoke is discarded. The forwarded mask comes from the stored flags with the lowest
 * bit set, and mode goes through as is.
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

public final class RetryableContent implements Function2 {
    public final MutableState owner;
    public final Modifier model;
    public final String title;
    public final String subtitle;
    public final int pageIndex;
    public final boolean enabled;
    public final String label;
    public final Function1 onSelect;
    public final Navigator navigator;
    public final Function0 onRetry;
    /**
     * The constructor stores flags and mode unaltered; only flags is transformed, at invoke time.
     */
    public final int flags;
    public final int mode;

    public RetryableContent(MutableState owner, Modifier model, String title, String subtitle, int pageIndex, boolean enabled, String label, Function1 onSelect, Navigator navigator, Function0 onRetry, int flags, int mode) {
        this.owner = owner;
        this.model = model;
        this.title = title;
        this.subtitle = subtitle;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.navigator = navigator;
        this.onRetry = onRetry;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
        // Arguments keep their captured order; the composer sits after onRetry and before the two
        // integers.
        ContentActions.RetryableContent(this.owner, this.model, this.title, this.subtitle, this.pageIndex, this.enabled, this.label, this.onSelect, this.navigator, this.onRetry, (Composer) composer, updateChangedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
