package app.serial2;

import app.serial.Serializer;

/**
 * Returns the shared TextSerializerImpl instance as this type's Serializer.
 */
public final class TextSerializer {
    public final Serializer serializer() {
        return TextSerializerImpl.INSTANCE;
    }
}
