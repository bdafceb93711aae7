/*
 * One Function2 class serves four composable call sites, picked by $r8$classId, which each
 * constructor sets: a binding list, a labeled row, an m0_2 component and a push view model's
 * content. Each constructor stores its arguments in the shared fields, whose names fit only the
 * first case. invoke casts the fields back to the types its case needs and calls the target
 * composable with the composer it receives. The second argument is only unboxed as an Integer.
 */
package app.deposit;

import org.jetbrains.compose.resources.StringResource;

import app.push3.PushViewModel;

import app.ui5.NavScreens;

import app.util.LabeledWeightRow;

import androidx.compose.ui.Modifier;

import java.util.List;

import app.providers.m0_2;

import kotlin.jvm.functions.Function2;

public final class BindingLambda implements Function2 {
    /**
     * Holds 0 to 3, one value per constructor, and picks the branch in invoke.
     */
    public final int $r8$classId;
    public final Object $bindings;
    public final int $modifier;
    public final Object $onItemClick;
    /**
     * Every case stores its constructor's long argument here.
     */
    public final long $screenWidthDp;

    public BindingLambda(int i, List list, long j, kotlin.jvm.functions.Function1 function1, int i2) {
        this.$r8$classId = 0;
        this.$modifier = i;
        this.$bindings = list;
        this.$screenWidthDp = j;
        this.$onItemClick = function1;
    }

    /**
     * This case stores i2 in $modifier, which invoke later passes as LabeledRow's last argument.
     */
    public BindingLambda(StringResource stringResource, String str, long j, int i, int i2) {
        this.$r8$classId = 1;
        this.$bindings = stringResource;
        this.$onItemClick = str;
        this.$screenWidthDp = j;
        this.$modifier = i2;
    }

    public BindingLambda(m0_2 component, int i, Modifier modifier2, long j, int i2) {
        this.$r8$classId = 2;
        this.$bindings = component;
        this.$modifier = i;
        this.$onItemClick = modifier2;
        this.$screenWidthDp = j;
    }

    /**
     * $modifier holds the caller's changed flags here, and invoke ORs them with 1.
     */
    public BindingLambda(PushViewModel pushViewModel, long j, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i) {
        this.$r8$classId = 3;
        this.$bindings = pushViewModel;
        this.$modifier = i;
        this.$onItemClick = composableLambda;
        this.$screenWidthDp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                DepositScreenKt.BindingListContent(this.$modifier, (List) this.$bindings, this.$screenWidthDp, (kotlin.jvm.functions.Function1) this.$onItemClick, composer, runtime.ComposeEffects.updateChangedFlags(7));
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                LabeledWeightRow.LabeledRow((StringResource) this.$bindings, (String) this.$onItemClick, this.$screenWidthDp, composer1, runtime.ComposeEffects.updateChangedFlags(1), this.$modifier);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                m0_2 component = (m0_2) this.$bindings;
                component.b(this.$modifier, (Modifier) this.$onItemClick, this.$screenWidthDp, composer2, runtime.ComposeEffects.updateChangedFlags(3121));
                return kotlin.Unit.INSTANCE;
            // Only the fourth constructor sets classId 3, so that is the one case that reaches
            // this branch. ORing with 1 sets the low bit, e.g. 6 becomes 7 and 7 stays 7.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                NavScreens.showContent((PushViewModel) this.$bindings, this.$screenWidthDp, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.$onItemClick, composer3, runtime.ComposeEffects.updateChangedFlags(this.$modifier | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
