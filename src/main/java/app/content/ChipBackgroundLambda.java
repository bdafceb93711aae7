/*
 * Emits a list item background through ItemHost.INSTANCE.Item, using the stored enabled, selected,
 * indication, ListItemState, shape and padding values. invoke first checks whether this pass needs
 * composing. If it does, it calls Item with null in the fourth slot and the constants 100663296
 * and 8 as the trailing ints; otherwise it skips the current group.
 */
package app.content;

import app.providers.ItemHost;
import app.providers.ListItemState;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ChipBackgroundLambda implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final Indication indication;
    public final ListItemState itemState;
    public final Shape shape;
    public final float startPadding;
    public final float endPadding;
    /**
     * Chooses the switch branch in invoke: 0 takes the first case and every other value takes the
     * default. ExpandableRowLambda creates this class with 1.
     */
    public final int variant;

    public ChipBackgroundLambda(boolean enabled, boolean selected, Indication indication, ListItemState itemState, Shape shape, float startPadding, float endPadding, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.selected = selected;
        this.indication = indication;
        this.itemState = itemState;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer;
        switch (this.variant) {
            case 0: {
                composer = (Composer) composerValue;
                int flags = ((Number) flagsValue).intValue();
                Composer composerImpl = (Composer) composer;
                // The second argument is true unless the low two bits of flags equal 2. For
                // example, flags 2 gives false and flags 3 gives true.
                if (composerImpl.shouldStart(flags & 1, (flags & 3) != 2)) {
                    // The composer is passed as the ninth argument, ahead of the two trailing
                    // constants. Item receives the shape and both paddings exactly as stored.
                    ItemHost.INSTANCE.Item(this.enabled, this.selected, this.indication, null, this.itemState, this.shape, this.startPadding, this.endPadding, composerImpl, 100663296, 8);
                } else {
                    // When shouldStart returns false, Item is not called and the current group is
                    // skipped as a whole.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) composerValue;
                int flags = ((Number) flagsValue).intValue();
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldStart(flags & 1, (flags & 3) != 2)) {
                    ItemHost.INSTANCE.Item(this.enabled, this.selected, this.indication, null, this.itemState, this.shape, this.startPadding, this.endPadding, composerImpl, 100663296, 8);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
