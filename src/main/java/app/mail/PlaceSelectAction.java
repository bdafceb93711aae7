/*
 * Reacts to a click in one of two ways, set by the constructor that built it. Kind 0 sends a place
 * navigation event and unchecks the section. Kind 1 reports whether a mail type is pending.
 */
package app.mail;

import kotlin.Unit;

import contact.MailApplyViewModel;

import mailtype.MailTypeCleared;
import mailtype.MailTypeSelected;

import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute$Place;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaceSelectAction implements Function0 {

    // Selects which action body this lambda runs.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public final Function1 onNavigate;

    /**
     * Argument order alone selects the kind: view model first gives kind 1, and callback first
     * gives kind 0.
     */
    public PlaceSelectAction(MailApplyViewModel viewModel, Function1 onNavigate) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
    }

    public PlaceSelectAction(Function1 onNavigate, MailApplyViewModel viewModel) {
        this.kind = 0;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SetFeePayment event = new SetFeePayment(MailAddRoute$Place.INSTANCE);
                this.onNavigate.invoke(event);
                // The flag is cleared only after the event is sent, so a handler that reads it
                // during that invoke still sees the old value.
                this.viewModel.isSectionChecked.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Object value = this.viewModel.pendingMailType.getValue();
                Function1 onNavigate = this.onNavigate;
                // A null pending value sends MailTypeCleared, and any non-null value sends
                // MailTypeSelected.
                if (value != null) {
                    onNavigate.invoke(MailTypeSelected.INSTANCE);
                } else {
                    onNavigate.invoke(MailTypeCleared.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
