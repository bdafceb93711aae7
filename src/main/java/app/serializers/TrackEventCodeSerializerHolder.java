package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.TrackEventCode;

public final class TrackEventCodeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) TrackEventCode.$cachedSerializer$delegate.getValue();
    }
}
