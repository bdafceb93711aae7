/*
 * Packages the arguments of one ContentBuilders.TitledSection call: a label, a modifier, a
 * drawable, a size and an alignment. On invoke, it replays them with the Composer from the first
 * argument. The second argument is ignored, and the result is always Unit.INSTANCE.
 */
package ui;

import modifiers.AlignmentSpec;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import org.jetbrains.compose.resources.DrawableResource;
import app.ui5.ContentBuilders;

import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

import kotlin.jvm.functions.Function2;

public final class ImageCall implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final DrawableResource drawable;
    public final float size;
    public final AlignmentSpec alignment;
    public final int changed;
    /**
     * Both masks are handed on to TitledSection, but only changed is adjusted before the call.
     */
    public final int defaults;

    public ImageCall(String label, Modifier modifier, DrawableResource drawable, float size, AlignmentSpec alignment, int changed, int defaults) {

        this.label = label;
        this.modifier = modifier;
        this.drawable = drawable;
        this.size = size;
        this.alignment = alignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Bit 0 is set on changed before ComposeEffects.updateFlags sees it. For example, a
        // changed of 0 becomes 1 and 8 becomes 9. A first argument that is not a Composer throws
        // ClassCastException just above.
        int flags = changed | 1;
        ContentBuilders.TitledSection(label, modifier, drawable, size, alignment, composer, ComposeEffects.updateFlags(flags), defaults);
        return Unit.INSTANCE;
    }
}
