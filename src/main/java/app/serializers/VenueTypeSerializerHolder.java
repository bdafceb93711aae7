package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.VenueType;

public final class VenueTypeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) VenueType.$cachedSerializer$delegate.getValue();
    }
}
