/*
 * Stores the arguments of one ContentActions.TitledContent call, including a nullable Integer
 * count, a nested Function2 content slot and a ContentState, and repeats that call when invoke
 * receives a Composer. Unlike the other holders, it treats mode as a second changed mask: both
 * stored ints go through updateChangedFlags, flags with its lowest bit set and mode as is. The
 * changed value given to invoke is ignored.
 */
package app.content;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.navigation.Navigator;
import app.state.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class TitledContent implements Function2 {
    public final MutableState owner;
    public final Modifier model;
    public final String title;
    /**
     * Boxed, so a null count is carried through to the call unchanged.
     */
    public final Integer count;
    public final int pageIndex;
    public final int pageCount;
    public final Function1 onSelect;
    public final Function2 content;
    public final ContentState state;
    public final Navigator navigator;
    public final Function0 onRetry;
    public final int flags;
    public final int mode;

    public TitledContent(MutableState owner, Modifier model, String title, Integer count, int pageIndex, int pageCount, Function1 onSelect, Function2 content, ContentState state, Navigator navigator, Function0 onRetry, int flags, int mode) {
        this.owner = owner;
        this.model = model;
        this.title = title;
        this.count = count;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.onSelect = onSelect;
        this.content = content;
        this.state = state;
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
        // mode is not ORed with 1, so only flags gets its lowest bit forced; for example mode 2
        // stays 2 before the update.
        int updateChangedFlags2 = runtime.ComposeEffects.updateChangedFlags(this.mode);
        ContentActions.TitledContent(this.owner, this.model, this.title, this.count, this.pageIndex, this.pageCount, this.onSelect, this.content, this.state, this.navigator, this.onRetry, (Composer) composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
