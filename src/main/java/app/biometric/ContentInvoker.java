/*
 * Packs the arguments of one of five composable calls into a single Function2 that can be run
 * later with a Composer and an Integer. The kind field picks which composable the invoke switch
 * calls. Each constructor fills the same four slots plus the changed flags, and invoke casts each
 * slot back to the type its chosen callee takes, so the stored types must match the branch for
 * that kind.
 */
package app.biometric;

import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;
import app.branevia.ItemSectionsKt;
import app.composables.ComposableContent;
import androidx.compose.ui.Modifier;
import app.providers.DividerComposable;
import app.providers.ScreenHeader;
import runtime.ComposeEffects;
import app.ui5.ScanScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final Object $action;
    public final boolean $attribution;
    public final Object $body;
    public final Function $onCta;
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own case, and any other value,
     * including the 4 set by the StringResource constructor, reaches titleSubtitleRow.
     */
    public final int kind;
    /**
     * Branches 1, 2 and default pass these flags, with the low bit set, through
     * updateChangedFlags; branches 0 and 3 pass them unchanged as a separate last argument.
     */
    public final int $$changed;

    /**
     * Builds kind 4, which falls to the default branch and calls titleSubtitleRow with both
     * resources, the flag and the Function0.
     */
    public ContentInvoker(StringResource stringResource, StringResource stringResource2, boolean z, Function0 function0, int i) {
        this.kind = 4;
        this.$body = stringResource;
        this.$action = stringResource2;
        this.$attribution = z;
        this.$onCta = function0;
        this.$$changed = i;
    }

    /**
     * The only constructor that can yield kinds 0 and 3; for kind 0, $body must be a
     * StringResource, and for kind 3 it must be a String.
     */
    public ContentInvoker(Object obj, boolean z, Object obj2, Function2 function2, int i, int changed, int kind) {
        this.kind = kind;
        this.$body = obj;
        this.$attribution = z;
        this.$action = obj2;
        this.$onCta = function2;
        this.$$changed = changed;
    }

    /**
     * Builds kind 1, the screen-header branch, with a Function0 in $body.
     */
    public ContentInvoker(Function0 function0, boolean z, Modifier modifier2, ComposableContent composableContent, int i) {
        this.kind = 1;
        this.$body = function0;
        this.$attribution = z;
        this.$action = modifier2;
        this.$onCta = composableContent;
        this.$$changed = i;
    }

    public ContentInvoker(boolean z, Function1 function1, Modifier modifier2, ComposableContent composableContent, int i) {
        this.kind = 2;
        this.$attribution = z;
        this.$body = function1;
        this.$action = modifier2;
        this.$onCta = composableContent;
        this.$$changed = i;
    }

    /**
     * Each branch calls getClass() on the Integer, which throws if it is null, and reads nothing
     * else from it; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A constant, 3073, replaces the stored flags here, and $$changed goes to the
                // callee's last parameter instead.
                int E = ComposeEffects.updateChangedFlags(3073);
                AuthScreens.ContentSection((StringResource) this.$body, this.$attribution, (StringResource) this.$action, (Function2) this.$onCta, composer2, E, this.$$changed);
                break;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int E2 = ComposeEffects.updateChangedFlags(this.$$changed | 1);
                ScreenHeader.Content((Function0) this.$body, this.$attribution, (Modifier) this.$action, (ComposableContent) this.$onCta, composer3, E2);
                break;
            case 2:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int E3 = ComposeEffects.updateChangedFlags(this.$$changed | 1);
                DividerComposable.Content(this.$attribution, (Function1) this.$body, (Modifier) this.$action, (ComposableContent) this.$onCta, composer4, E3);
                break;
            case 3:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in branch 0, the constant 3121 replaces the stored flags, which go to the
                // last parameter.
                int E4 = ComposeEffects.updateChangedFlags(3121);
                ScanScreens.FieldLabel((String) this.$body, this.$attribution, (Modifier) this.$action, (ComposableContent) this.$onCta, composer5, E4, this.$$changed);
                break;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int E5 = ComposeEffects.updateChangedFlags(this.$$changed | 1);
                ItemSectionsKt.titleSubtitleRow((StringResource) this.$body, (StringResource) this.$action, this.$attribution, (Function0) this.$onCta, composer6, E5);
                break;
        }
        return Unit.INSTANCE;
    }
}
