package app.serializers;

import app.serial.Serializer;

public final class ShopDetailResponseCompanion {

    /**
     * Returns the serializer held in the static instance field.
     */
    public final Serializer serializer() {
        ShopDetailResponseSerializer shopDetailResponseSerializer = ShopDetailResponseSerializer.instance;
        return shopDetailResponseSerializer;
    }
}
