package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode;

public final class TrackClickCodeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) TrackClickCode.$cachedSerializer$delegate.getValue();
    }
}
