/*
 * Captures every argument of one ContentActions.OptionsContent call, so calling invoke with a
 * Composer repeats that call with the same values. The changed integer handed to invoke is read
 * and discarded. The mask passed on is rebuilt from the stored flags instead, and mode is
 * forwarded untouched.
 */
package app.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import app.theme.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class OptionsContent implements Function2 {
    public final MutableState owner;
    public final Modifier model;
    public final int pageIndex;
    public final boolean enabled;
    public final Theme theme;
    public final Function1 onSelect;
    public final Function1 onBack;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl options;
    /**
     * Changed mask from the captured call; invoke ORs in 1 before passing it through
     * updateChangedFlags.
     */
    public final int flags;
    public final int mode;

    public OptionsContent(MutableState owner, Modifier model, int pageIndex, boolean enabled, Theme theme, Function1 onSelect, Function1 onBack, androidx.compose.runtime.internal.ComposableLambdaImpl options, int flags, int mode) {
        this.owner = owner;
        this.model = model;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.theme = theme;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.options = options;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting the lowest bit is idempotent: flags 6 becomes 7 and flags 7 stays 7, before
        // updateChangedFlags is applied.
        int updateChangedFlags = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
        ContentActions.OptionsContent(this.owner, this.model, this.pageIndex, this.enabled, this.theme, this.onSelect, this.onBack, this.options, (Composer) composer, updateChangedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
