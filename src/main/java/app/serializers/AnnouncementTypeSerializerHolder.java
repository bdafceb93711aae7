package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.AnnouncementType;

public final class AnnouncementTypeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) AnnouncementType.$cachedSerializer$delegate.getValue();
    }
}
