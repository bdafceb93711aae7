package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlCode;

public final class ExchangeUrlCodeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) ExchangeUrlCode.$cachedSerializer$delegate.getValue();
    }
}
