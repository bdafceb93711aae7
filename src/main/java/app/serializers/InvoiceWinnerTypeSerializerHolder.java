package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType;

public final class InvoiceWinnerTypeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) InvoiceWinnerType.$cachedSerializer$delegate.getValue();
    }
}
