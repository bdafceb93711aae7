/*
 * Holds the arguments of ParkingPageSection.renderPageEffect and makes that call when invoked with
 * a Composer, then returns Unit. kind chooses a switch branch, and both branches make the same
 * call.
 */
package app.banner;

import app.ui5.ParkingPageSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import s1.v_2;

public final class ContentInvoker implements Function2 {

    public final v_2                  state;
    public final int                  index;
    public final Function1            content;
    public final List                 modifiers;
    public final int                  flags;
    public final int                  kind;  // selects the branch run by invoke()

    public ContentInvoker(v_2 state, int index, Function1 content, List modifiers, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
        this.content = content;
        this.modifiers = modifiers;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Bit 0 of flags is set before updateChangedFlags, so for example 4 becomes 5.
        int mask = runtime.ComposeEffects.updateChangedFlags(flags | 1);
        switch (kind) {
            case 0:
                ParkingPageSection.renderPageEffect(state, index, content, modifiers, c, mask);
                break;
            default:
                ParkingPageSection.renderPageEffect(state, index, content, modifiers, c, mask);
                break;
        }
        return Unit.INSTANCE;
    }

}
