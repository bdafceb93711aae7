/*
 * Renders either a caption through MessageCards.showCaption or a divider through
 * UiComponentsKt.showDivider, chosen by which constructor set kind. The float size, the shared
 * label slot, flags and extra are fixed at construction. invoke casts label back to the type its
 * constructor stored and forwards flags with bit 0 set.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import app.dialogs.UiComponentsKt;

import kotlin.jvm.functions.Function2;

/**
 * For kind 0, label holds a String caption; for kind 1, it holds a androidx.compose.runtime.internal.ComposableLambdaImpl. size is the float
 * margin or padding respectively.
 */
public final class SizeComposable implements Function2 {
    public final float size;
    // selects which composable this lambda renders
    public final int kind;
    public final Object label;
    public final int flags;
    public final int extra;

    public SizeComposable(String str, float margin, int i, int i2) {
        this.kind = 0;
        this.label = str;
        this.size = margin;
        this.flags = i;
        this.extra = i2;
    }

    public SizeComposable(float padding, androidx.compose.runtime.internal.ComposableLambdaImpl content, int i, int i2) {
        this.kind = 1;
        this.size = padding;
        this.label = content;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        // Any kind other than 0 takes the divider branch. Only the second constructor sets a
        // non-zero kind, so label is a ComposableLambdaImpl in that branch.
        switch (this.kind) {
            case 0:
                {
                    String caption = (String) this.label;
                    Composer color = (Composer) appCtx;
                    ((Number) onCancel).intValue();
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    MessageCards.showCaption(caption, this.size, color, changed, this.extra);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.label;
                    Composer color = (Composer) appCtx;
                    ((Number) onCancel).intValue();
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    // The argument order differs from the caption call: size comes before the
                    // content here but after the caption above, and extra stays last in both.
                    UiComponentsKt.showDivider(this.size, content, color, changed, this.extra);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
