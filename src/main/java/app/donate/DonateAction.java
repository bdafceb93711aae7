/*
 * Starts a donation-related coroutine when the carrier data isn't loaded yet. invoke runs a
 * BookActionEffect in the given CoroutineScope, passing it the dialog queue, donate unit and
 * CarrierViewModel. The fields are fixed at construction, so each invoke uses the same unit and
 * view model.
 */
package app.donate;

import app.library.action.BookActionEffect;

import kotlinx.coroutines.CoroutineScope;

import app.dialogs.DialogQueue;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.model.DonateUnit;

public final class DonateAction implements kotlin.jvm.functions.Function0 {
    public final boolean loaded;
    public final CoroutineScope scope;
    public final DialogQueue dialogQueue;
    public final DonateUnit unit;
    public final CarrierViewModel viewModel;

    public DonateAction(boolean loaded, CoroutineScope coroutineScope, DialogQueue dialogQueue, DonateUnit donateUnit, CarrierViewModel carrierViewModel) {
        this.loaded = loaded;
        this.scope = coroutineScope;
        this.dialogQueue = dialogQueue;
        this.unit = donateUnit;
        this.viewModel = carrierViewModel;
    }

    @Override
    public final Object invoke() {
        // When loaded is true, nothing is launched and invoke still returns Unit.INSTANCE. Each
        // call with loaded false starts a new coroutine.
        if (!this.loaded) {
            CarrierViewModel carrierViewModel = this.viewModel;
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BookActionEffect(this.dialogQueue, this.unit, carrierViewModel, null, 2));
        }
        return Unit.INSTANCE;
    }
}
