/*
 * Renders one of three composables with a fixed caption string and a click callback, chosen by the
 * kind set at construction. invoke receives the Composer and a second argument that it only
 * unboxes. Kind 0 calls MessageCards.showPlaceholder, kind 1 calls UiComponentsKt.showLabel, and
 * any other value calls AuthScreenKt.TitleHeader, each with the same name, callback and
 * changed-flags value.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import app.dialogs.UiComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.bookmark.AuthScreenKt;

public final class ActionComposable implements Function2 {
    // selects which composable this lambda renders
    public final int kind;
    public final String name;
    public final Function0 label;

    /**
     * The third argument i is not stored and the fourth becomes kind, so new ActionComposable(s,
     * f, 0, 1) renders showLabel.
     */
    public ActionComposable(String message, Function0 onClick, int i, int coords) {
        this.kind = coords;
        this.name = message;
        this.label = onClick;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        int kind = this.kind;
        Composer entry = (Composer) appCtx;
        ((Number) onCancel).intValue();
        switch (kind) {
            case 0:
                {
                    int changed = runtime.ComposeEffects.updateChangedFlags(1);
                    MessageCards.showPlaceholder(this.name, this.label, entry, changed);
                    break;
                }
            case 1:
                {
                    int changed = runtime.ComposeEffects.updateChangedFlags(1);
                    UiComponentsKt.showLabel(this.name, this.label, entry, changed);
                    break;
                }
            default:
                {
                    int changed = runtime.ComposeEffects.updateChangedFlags(1);
                    AuthScreenKt.TitleHeader(this.name, this.label, entry, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
