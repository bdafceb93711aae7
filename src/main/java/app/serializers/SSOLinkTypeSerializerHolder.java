package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType;

public final class SSOLinkTypeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) SSOLinkType.$cachedSerializer$delegate.getValue();
    }
}
