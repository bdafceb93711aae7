package app.serializers;

import app.serial.Serializer;

public final class UpdateProfileUUIDRequestCompanion {

    /**
     * Returns the object held in the serializer's static INSTANCE field.
     */
    public final Serializer serializer() {
        return UpdateProfileUUIDRequestSerializer.INSTANCE;
    }
}
