package app.serializers;

import app.serial.Serializer;

public final class StoreDataCompanion {

    /**
     * Returns the serializer held in the static storeDataSerializer field.
     */
    public final Serializer serializer() {
        StoreDataSerializer storeDataSerializer = StoreDataSerializer.storeDataSerializer;
        return storeDataSerializer;
    }
}
