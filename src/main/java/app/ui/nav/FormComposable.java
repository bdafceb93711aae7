/*
 * Holds the arguments for MessageCards.showIconTextRow and replays them each time invoke is called
 * with a Composer, forwarding the stored flags with the low bit set.
 */
package app.ui.nav;

import kotlin.Unit;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormComposable implements Function2 {
    public final String label;
    public final int flags;
    public final org.jetbrains.compose.resources.DrawableResource call;
    public final String backgroundTint;
    public final boolean isError;
    public final Function0 tintRes;
    public final long seed;
    public final int extra;

    /**
     * Parameter names differ from the fields they fill: imageUrl becomes seed, isSelected becomes
     * isError, onClick becomes tintRes, and i and i2 become flags and extra.
     */
    public FormComposable(String title, org.jetbrains.compose.resources.DrawableResource icon, String subtitle, long imageUrl, boolean isSelected, Function0 onClick, int i, int i2) {
        this.label = title;
        this.call = icon;
        this.backgroundTint = subtitle;
        this.seed = imageUrl;
        this.isError = isSelected;
        this.tintRes = onClick;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        Composer entry = (Composer) appCtx;
        ((Number) onCancel).intValue();
        // Setting bit 0 turns flags 6 into 7 before it reaches updateChangedFlags, while extra is
        // forwarded unchanged as the last argument.
        int onRevoke = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
        MessageCards.showIconTextRow(this.label, this.call, this.backgroundTint, this.seed, this.isError, this.tintRes, entry, onRevoke, this.extra);
        return Unit.INSTANCE;
    }
}
