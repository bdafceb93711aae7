/*
 * Keeps the arguments of one ContentActions.ThemedContent call, including two separate
 * MutableState holders and a route string, and reissues that call when invoke is given a Composer.
 * The changed value supplied to invoke is dropped. The outgoing mask is updateChangedFlags applied
 * to flags with its lowest bit set, and mode is passed through unchanged as the last argument.
 */
package app.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import app.theme.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class ThemedContent implements Function2 {
    public final String label;
    public final MutableState owner;
    public final Modifier model;
    /**
     * Distinct from owner; both states are forwarded, owner as the second argument and stateOwner
     * as the fourth.
     */
    public final MutableState stateOwner;
    public final String route;
    public final int pageIndex;
    public final int pageCount;
    public final boolean enabled;
    public final Theme theme;
    public final Function1 onSelect;
    public final int flags;
    public final int mode;

    public ThemedContent(String label, MutableState owner, Modifier model, MutableState stateOwner, String route, int pageIndex, int pageCount, boolean enabled, Theme theme, Function1 onSelect, int flags, int mode) {
        this.label = label;
        this.owner = owner;
        this.model = model;
        this.stateOwner = stateOwner;
        this.route = route;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.enabled = enabled;
        this.theme = theme;
        this.onSelect = onSelect;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, flags 0 becomes 1 and flags 4 becomes 5 before updateChangedFlags runs.
        int updateChangedFlags = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
        ContentActions.ThemedContent(this.label, this.owner, this.model, this.stateOwner, this.route, this.pageIndex, this.pageCount, this.enabled, this.theme, this.onSelect, (Composer) composer, updateChangedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
