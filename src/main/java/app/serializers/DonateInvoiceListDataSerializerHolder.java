/*
 * Returns the KSerializer from DonateInvoiceListData's companion object, calling
 * DonateInvoiceListData.Companion.serializer() afresh each time serializer() runs on this holder.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListData;

import kotlinx.serialization.KSerializer;

public final class DonateInvoiceListDataSerializerHolder {
    public final KSerializer serializer() {
        return DonateInvoiceListData.Companion.serializer();
    }
}
