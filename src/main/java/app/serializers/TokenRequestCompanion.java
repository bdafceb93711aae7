package app.serializers;

import app.serial.Serializer;

public final class TokenRequestCompanion {

    /**
     * Returns the serializer held in the static tokenRequestSerializer field.
     */
    public final Serializer serializer() {
        TokenRequestSerializer tokenRequestSerializer = TokenRequestSerializer.tokenRequestSerializer;
        return tokenRequestSerializer;
    }
}
