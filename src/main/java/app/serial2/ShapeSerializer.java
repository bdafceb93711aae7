package app.serial2;

import app.serial.Serializer;

/**
 * Returns the shared ShapeSerializerImpl instance as this type's Serializer.
 */
public final class ShapeSerializer {
    public final Serializer serializer() {
        return ShapeSerializerImpl.INSTANCE;
    }
}
