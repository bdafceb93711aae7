package app.serializers;

import app.serial.Serializer;

public final class RegisterRequestCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        RegisterRequestSerializer registerRequestSerializer = RegisterRequestSerializer.instance;
        return registerRequestSerializer;
    }
}
