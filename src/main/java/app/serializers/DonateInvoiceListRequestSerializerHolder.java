/*
 * Gives callers DonateInvoiceListRequest's KSerializer by forwarding each serializer() call to
 * DonateInvoiceListRequest.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest;

import kotlinx.serialization.KSerializer;

public final class DonateInvoiceListRequestSerializerHolder {
    public final KSerializer serializer() {
        return DonateInvoiceListRequest.Companion.serializer();
    }
}
