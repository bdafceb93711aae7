package app.serializers;

import app.serial.Serializer;

public final class BindingUrlDataCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        BindingUrlDataSerializer bindingUrlDataSerializer = BindingUrlDataSerializer.instance;
        return bindingUrlDataSerializer;
    }
}
