/*
 * Returns the shared ImageSerializerImpl instance as this type's Serializer.
 */
package app.serial2;

import app.serial.Serializer;

public final class ImageSerializer {
    public final Serializer serializer() {
        return ImageSerializerImpl.INSTANCE;
    }
}
