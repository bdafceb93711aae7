/*
 * Adapts a composable call to a two-argument function: invoke takes the Composer, ignores the
 * Integer, and renders one of three EsgScreensKt sections chosen by kind, passing the shared
 * column scope and view model.
 */
package app.esg;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ColumnScope;
import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;

public final class ActionInvoker implements Function2 {

    public final int kind;

    public final ColumnScope columnScope;

    public final EsgViewModel viewModel;

    public final int changed;

    /**
     * The argument order differs from the field order: the third argument becomes changed and the
     * fourth becomes kind.
     */
    public ActionInvoker(ColumnScope columnScope, EsgViewModel esgViewModel, int i, int i2) {
        this.kind = i2;
        this.columnScope = columnScope;
        this.viewModel = esgViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.kind;
        EsgViewModel esgViewModel = this.viewModel;
        int i2 = this.changed;
        ColumnScope columnScope = this.columnScope;
        // kind 0 renders TermsSection, 1 renders VendorPointsSection and any other value renders
        // CardListSection; each branch sets bit 0 of changed first, so changed 4 is passed as
        // updateChangedFlags(5).
        switch (i) {
            case 0:
                iUpdateChangedFlags = ComposeEffects.updateChangedFlags(i2 | 1);
                EsgScreensKt.TermsSection(columnScope, esgViewModel, composer, iUpdateChangedFlags);
                break;
            case 1:
                iUpdateChangedFlags = ComposeEffects.updateChangedFlags(i2 | 1);
                EsgScreensKt.VendorPointsSection(columnScope, esgViewModel, composer, iUpdateChangedFlags);
                break;
            default:
                iUpdateChangedFlags = ComposeEffects.updateChangedFlags(i2 | 1);
                EsgScreensKt.CardListSection(columnScope, esgViewModel, composer, iUpdateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
