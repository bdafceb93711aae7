/*
 * Composable lambda that takes a composer and an int, then calls one of two row composables with
 * the arguments captured at construction. Each constructor fixes the variant, and the variant
 * decides how invoke casts primary, secondary and callback, so those fields hold different types
 * per variant. The int passed to invoke is unboxed but not used; the stored changedFlags, with bit
 * 1 set, go through updateChangedFlags, and defaultFlags pass unchanged.
 */
package app.ui.route;

import org.jetbrains.compose.resources.StringResource;

import androidx.compose.runtime.MutableState;

import tw.gov.dordador.imc.newtaipay.model.PushListItem;
import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PushItemLambda2 implements Function2 {
    // 0 forwards to the content card, 1 to the push list row.
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean leadingFlag;
    public final boolean middleFlag;
    public final boolean trailingFlag;
    public final Object callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0: primary and secondary are org.jetbrains.compose.resources.StringResource values and callback is a kotlin.jvm.functions.Function0.
     */
    public PushItemLambda2(StringResource primary, StringResource secondary, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, kotlin.jvm.functions.Function0 callback, int changedFlags, int defaultFlags) {
        // Fixed to variant 0 so that invoke casts primary and secondary back to StringResource and
        // callback to Function0.
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1: secondary holds the MutableState and callback the Function1, so these fields are read with
     * different types than in variant 0.
     */
    public PushItemLambda2(PushListItem primary, boolean leadingFlag, boolean middleFlag, boolean trailingFlag, MutableState secondary, Function1 callback, int changedFlags, int defaultFlags) {
        // Fixed to variant 1; secondary and callback receive the state and handler passed in the
        // later argument positions, not those of variant 0.
        this.variant = 1;
        this.primary = primary;
        this.leadingFlag = leadingFlag;
        this.middleFlag = middleFlag;
        this.trailingFlag = trailingFlag;
        this.secondary = secondary;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructors set only 0 or 1, so the default branch is reached only by variant 1.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The bit-or forces the lowest bit on, so changedFlags 6 becomes 7 before
                // updateChangedFlags converts it; defaultFlags go through as captured.
                RootComponents.ContentCard((StringResource) this.primary, (StringResource) this.secondary, this.leadingFlag, this.middleFlag, this.trailingFlag, (kotlin.jvm.functions.Function0) this.callback, composer, runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                // Written fully qualified because the imported StringResource is org.jetbrains.compose.resources.StringResource, the argument
                // type, not this result.
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Casts primary to PushListItem, secondary to MutableState and callback to
                // Function1, the types the variant 1 constructor stored.
                PushListUiKt.PushListRow((PushListItem) this.primary, this.leadingFlag, this.middleFlag, this.trailingFlag, (MutableState) this.secondary, (Function1) this.callback, composer2, runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
