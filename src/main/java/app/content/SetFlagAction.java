/*
 * Writes to one MutableState when invoked. Variants 0 and 2 set it to Boolean.TRUE, variants 1 and
 * 3 set it to Boolean.FALSE, and variant 4 or any other value hands the state to
 * ExtensionKt.toggle. The set variants never read the state, so invoking them repeatedly leaves
 * the same value.
 */
package app.content;

import tw.gov.dordador.imc.newtaipay.utils.ExtensionKt;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    public final int variant;
    public final MutableState flag;

    /**
     * The constructor takes the state first and the variant second.
     */
    public SetFlagAction(MutableState flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 4:
                ExtensionKt.toggle(this.flag);
                break;
            // Any variant outside 0 to 4, including a negative one, reaches toggle through this
            // branch.
            default:
                ExtensionKt.toggle(this.flag);
                break;
        }
        return Unit.INSTANCE;
    }
}
