/*
 * Calls one of two view-model screens as a function of a Composer and an Integer. Kind 0 calls
 * ViewModelScreen and every other kind calls MailActionPanel, each with the stored view model,
 * callback and flags.
 */
package app.mail;

import kotlin.Unit;

import contact.MailApplyViewModel;

import app.mailtype.MailScreensKt;

import androidx.compose.runtime.Composer;

import app.util.ViewModelScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenWrapper implements Function2 {

    // Selects which composable this lambda calls.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public final Function1 onAction;

    /**
     * Holds the flags from the original call. invoke sets bit 0 on them every time, so a stored 4
     * is passed on as 5 before conversion.
     */
    public final int changed;

    public ScreenWrapper(MailApplyViewModel viewModel, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int flags = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
                ViewModelScreensKt.ViewModelScreen(this.viewModel, this.onAction, composer, flags);
                break;
            }
            default: {
                int flags = runtime.ComposeEffects.updateChangedFlags(this.changed | 1);
                MailScreensKt.MailActionPanel(this.viewModel, this.onAction, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
