package app.mail;

import gh.Unit;

import contact.MailApplyViewModel;

import app.mailtype.MailScreensKt;

import q2.Composer;
import q2.c_2;

import app.util.ViewModelScreensKt;

import vh.Function1;
import vh.Function2;

/**
 * Re-invokes a screen with the stored view model, callback and changed bits; kind 0 draws
 * ViewModelScreen and any other value draws MailActionPanel.
 */
public final class ScreenWrapper implements Function2 {

    // Selects which composable this lambda calls.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public final Function1 onAction;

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
                // The lowest bit is forced on before the stored bits pass through E.
                int flags = c_2.E(this.changed | 1);
                ViewModelScreensKt.ViewModelScreen(this.viewModel, this.onAction, composer, flags);
                break;
            }
            default: {
                int flags = c_2.E(this.changed | 1);
                MailScreensKt.MailActionPanel(this.viewModel, this.onAction, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
