package app.serializers;

import app.serial.Serializer;

public final class UpdateProfileRequestCompanion {

    /**
     * Returns the serializer held in the static updateProfileRequestSerializer field.
     */
    public final Serializer serializer() {
        UpdateProfileRequestSerializer updateProfileRequestSerializer = UpdateProfileRequestSerializer.updateProfileRequestSerializer;
        return updateProfileRequestSerializer;
    }
}
