/*
 * Supplies the row content of a text-field card as a ContentProvider. provide opens a restart
 * group and decides, from its own change status and the caller's flags, whether to compose. If it
 * composes, it calls ItemHost.Row with the field's current text and a composable background built
 * from ChipBackgroundLambda. After the group closes, provide attaches a ScreenContentLambda to the
 * returned scope update, carrying this instance, the same lambda and the caller's flags.
 * CardLambda builds it from its own fields.
 */
package app.content;

import app.invoice.ScreenContentLambda;
import app.providers.ItemHost;
import app.providers.ListItemState;
import input.ContentProvider;
import input.TextFieldState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.Indication;
import layout.Elevation;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import runtime.ScopeUpdate;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class ExpandableRowLambda implements ContentProvider {

    public final TextFieldState fieldState;

    public final boolean singleLine;

    public final TextStyle textStyle;

    public final Indication indication;

    public final boolean selected;

    public final Function2 content;

    public final ListItemState itemState;

    public final Elevation elevation;

    public final Shape shape;

    public final float startPadding;

    public final float endPadding;

    public ExpandableRowLambda(TextFieldState fieldState, boolean singleLine, TextStyle textStyle, Indication indication, boolean selected, Function2 content, ListItemState itemState, Elevation elevation, Shape shape, float startPadding, float endPadding) {
        this.fieldState = fieldState;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.indication = indication;
        this.selected = selected;
        this.content = content;
        this.itemState = itemState;
        this.elevation = elevation;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final void provide(ComposableLambda it, Composer composer, int changed) {
        Composer composerImpl;

        composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1557946219);
        // 32 marks this instance as changed since the last composition, 16 as unchanged
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        // (dirty & 19) equals 18 only when bits 4 and 1 are set and bit 0 is clear. For example,
        // an unchanged instance with changed 2 gives 18, so the check is false. A changed instance
        // with the same flags gives 34 & 19 = 2, so the check is true.
        if (composerImpl.shouldStart(dirty & 1, (dirty & 19) != 18)) {
            // The text is read from fieldState's state on each composing pass. singleLine fills
            // the first constructor slot of ChipBackgroundLambda, and the variant 1 sends that
            // lambda to its default branch.
            ItemHost.INSTANCE.Row(fieldState.state().text.toString(), it, singleLine, false, textStyle, indication, selected, null, content, null, null, null, null, null, itemState, elevation, ComposableLambdas.composableLambda(-412032450, new ChipBackgroundLambda(singleLine, selected, indication, itemState, shape, startPadding, endPadding, 1), composerImpl), composerImpl, 48, 0);
        } else {
            composerImpl.skipCurrentGroup();
        }

        // endRestartGroup runs after either branch, so the group opened by startRestartGroup is
        // closed on both paths.
        ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The block gets the original changed argument, not dirty, together with this
            // instance, it and the constant 29. When scopeUpdate is null, nothing is stored.
            scopeUpdate.block = new ScreenContentLambda(this, it, changed, 29);
        }

    }
}
