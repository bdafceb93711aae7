package app.serializers;

import app.serial.Serializer;

public final class PointDataCompanion {

    /**
     * Returns the object held in the serializer's static INSTANCE field.
     */
    public final Serializer serializer() {
        return PointDataSerializer.INSTANCE;
    }
}
