/*
 * A callback that changes whether one invoice is in the owner's repository; the direction is fixed
 * when the callback is built.
 */
package app.invoice3;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.model.InvoiceData;

public final class ToggleInvoiceAction implements kotlin.jvm.functions.Function0 {
    public final boolean add;
    public final CarrierInvoiceViewModel owner;
    public final InvoiceData invoice;

    public ToggleInvoiceAction(boolean add, CarrierInvoiceViewModel owner, InvoiceData invoice) {
        this.add = add;
        this.owner = owner;
        this.invoice = invoice;
    }

    @Override
    public final Object invoke() {
        boolean add = this.add;
        InvoiceData invoice = this.invoice;
        CarrierInvoiceViewModel owner = this.owner;
        // When the flag is true the invoice is removed, and when it is false it is added, so each
        // callback always performs the same one of the two.
        if (add) {
            owner.repository.remove(invoice);
        } else {
            owner.repository.add(invoice);
        }
        return kotlin.Unit.INSTANCE;
    }
}
