package app.serializers;

import app.serial.Serializer;

public final class BraneViaDataCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        BraneViaDataSerializer braneViaDataSerializer = BraneViaDataSerializer.instance;
        return braneViaDataSerializer;
    }
}
