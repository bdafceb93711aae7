package app.serializers;

import app.serial.Serializer;

public final class CouponStoreCompanion {

    /**
     * Returns the object held in the serializer's static INSTANCE field.
     */
    public final Serializer serializer() {
        return CouponStoreSerializer.INSTANCE;
    }
}
