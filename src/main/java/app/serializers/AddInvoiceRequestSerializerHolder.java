/*
 * Returns the KSerializer from AddInvoiceRequest's companion object by delegating each
 * serializer() call to AddInvoiceRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest;

import kotlinx.serialization.KSerializer;

public final class AddInvoiceRequestSerializerHolder {
    public final KSerializer serializer() {
        return AddInvoiceRequest.Companion.serializer();
    }
}
