/*
 * Returns the KSerializer for InvoiceWinnerType by delegating to the InvoiceWinnerType companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType;

public final class InvoiceWinnerTypeSerializerHolder {

    public final KSerializer serializer() {
        return InvoiceWinnerType.Companion.serializer();
    }
}
