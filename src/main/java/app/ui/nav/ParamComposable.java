/*
 * Renders either a colored title bar or the w1.b_2.a composable, depending on which constructor
 * was used. Both constructors fill the same tintRes, label and seed slots, plus flags and extra.
 * invoke casts the slots back, forwards flags with bit 0 set, and passes extra unchanged.
 */
package app.ui.nav;

import kotlin.Unit;

import app.provider.r_2;

import app.ui5.MessageCards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamComposable implements Function2 {
    public final int extra;
    // selects which composable this lambda renders
    public final int kind;
    public final Object tintRes;
    public final Object label;
    public final long seed;
    public final int flags;

    public ParamComposable(String str, long j, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.tintRes = str;
        this.seed = j;
        this.label = function0;
        this.flags = i;
        this.extra = i2;
    }

    /**
     * Kind 1 puts the r_2 value in tintRes and the modifier in label, the slots where kind 0 keeps
     * its title and callback, and guideId goes into seed.
     */
    public ParamComposable(r_2 companionInstance, androidx.compose.ui.Modifier modifier, long guideId, int i, int i2) {
        this.kind = 1;
        this.tintRes = companionInstance;
        this.label = modifier;
        this.seed = guideId;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object appCtx, Object onCancel) {
        switch (this.kind) {
            case 0:
                {
                    String title = (String) this.tintRes;
                    Function0 onClick = (Function0) this.label;
                    Composer onConfirm = (Composer) appCtx;
                    ((Number) onCancel).intValue();
                    // flags | 1 turns 4 into 5 before it becomes the changed-flags argument; extra
                    // follows it as a separate int.
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    MessageCards.showColoredTitleBar(title, this.seed, onClick, onConfirm, changed, this.extra);
                    break;
                }
            default:
                {
                    r_2 companionInstance = (r_2) this.tintRes;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.label;
                    Composer onConfirm = (Composer) appCtx;
                    ((Number) onCancel).intValue();
                    int changed = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
                    // Uses the same argument order as the kind 0 call: value, modifier or
                    // callback, long, Composer, changed flags, extra.
                    w1.b_2.a(companionInstance, modifier, this.seed, onConfirm, changed, this.extra);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
