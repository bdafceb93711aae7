package app.serializers;

import app.serial.Serializer;

public final class CarrierResponseCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        CarrierResponseSerializer carrierResponseSerializer = CarrierResponseSerializer.instance;
        return carrierResponseSerializer;
    }
}
