package app.serializers;

import app.serial.Serializer;

public final class ProfileResponseCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        ProfileResponseSerializer profileResponseSerializer = ProfileResponseSerializer.instance;
        return profileResponseSerializer;
    }
}
