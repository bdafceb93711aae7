/*
 * Composable lambda taking a composer and an int. It forwards the captured arguments to the root
 * screen when variant is 0, or to the action panel otherwise. The int argument is unboxed and
 * ignored; the stored changedFlags get bit 1 forced on before updateChangedFlags, and defaultFlags
 * pass unchanged.
 */
package app.ui.route;

import app.ui5.MessageCards;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute;

import kotlin.jvm.functions.Function2;

public final class RouteLambda2 implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int variant;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The variant comes last and is not checked here. For 0, primary must be a RootRoute and
     * secondary a RootViewModel, or invoke fails with ClassCastException.
     */
    public RouteLambda2(Object primary, boolean flag, Object secondary, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // With changedFlags 0, updateChangedFlags receives 1; with 4 it receives 5.
                RootComponents.RootScreen((RootRoute) this.primary, this.flag, (RootViewModel) this.secondary, composer, runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0 casts primary to String and secondary to kotlin.jvm.functions.Function0, so the
            // constructor arguments must match the chosen variant.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                MessageCards.showActionPanel((String) this.primary, this.flag, (kotlin.jvm.functions.Function0) this.secondary, composer2, runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
