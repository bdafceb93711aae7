package app.serializers;

import app.serial.Serializer;

public final class CityListResponseCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        CityListResponseSerializer cityListResponseSerializer = CityListResponseSerializer.instance;
        return cityListResponseSerializer;
    }
}
