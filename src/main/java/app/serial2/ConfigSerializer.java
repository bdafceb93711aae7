/*
 * Returns the shared ConfigSerializerImpl instance as this type's Serializer.
 */
package app.serial2;

import app.serial.Serializer;

public final class ConfigSerializer {
    public final Serializer serializer() {
        return ConfigSerializerImpl.INSTANCE;
    }
}
