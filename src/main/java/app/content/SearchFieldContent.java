/*
 * Stores the arguments of one FeePaymentScreenKt.searchField call and replays them against the
 * Composer given to invoke. The query, counts, optional index and id, timestamp, enabled state,
 * callbacks, style and shape are forwarded in the order they were captured. Only defaultFlags
 * varies per instance among the flag arguments.
 */
package app.content;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import material.TextFieldShape;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    public final MutableState state;
    public final Modifier modifier;
    public final String query;
    public final int totalCount;
    /**
     * currentIndex and selectedId are boxed, so either may be null. invoke passes them on without
     * checking.
     */
    public final Integer currentIndex;
    public final Long selectedId;
    public final long timestamp;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final TextStyle textStyle;
    public final TextFieldShape shape;
    public final Function0 onClick;
    public final int defaultFlags;

    /**
     * The changed parameter is accepted but not stored. Whatever a caller passes there has no
     * effect on the replay.
     */
    public SearchFieldContent(MutableState state, Modifier modifier, String query, int totalCount, Integer currentIndex, Long selectedId, long timestamp, boolean enabled, Function1 onValueChange, TextStyle textStyle, TextFieldShape shape, Function0 onClick, int changed, int defaultFlags) {
        this.state = state;
        this.modifier = modifier;
        this.query = query;
        this.totalCount = totalCount;
        this.currentIndex = currentIndex;
        this.selectedId = selectedId;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.shape = shape;
        this.onClick = onClick;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A constant, not a field, goes to updateChangedFlags, so every replay sends the same
        // changed flags. The second invoke argument is only cast and unboxed, and its value is
        // ignored.
        int changedFlags = ComposeEffects.updateChangedFlags(1572865);
        FeePaymentScreenKt.searchField(state, modifier, query, totalCount, currentIndex, selectedId, timestamp, enabled, onValueChange, textStyle, shape, onClick, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
