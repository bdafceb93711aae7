/*
 * Fetches DonateInvoiceListResponse's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListResponse;

import kotlinx.serialization.KSerializer;

public final class DonateInvoiceListResponseSerializerHolder {
    public final KSerializer serializer() {
        return DonateInvoiceListResponse.Companion.serializer();
    }
}
