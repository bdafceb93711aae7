package app.serial2;

import app.serial.Serializer;

/**
 * Returns the shared FloatArrayParamsSerializer instance as this type's Serializer.
 */
public final class FloatArrayParamsCompanion {
    public final Serializer serializer() {
        return FloatArrayParamsSerializer.INSTANCE;
    }
}
