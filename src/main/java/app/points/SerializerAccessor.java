package app.points;

import app.serial.a_2;

/**
 * Gives access to the generated serializer.
 */
public final class SerializerAccessor {
    /**
     * Every call returns the same shared ParkingInfoSerializer instance.
     */
    public final a_2 serializer() {
        return ParkingInfoSerializer.INSTANCE;
    }
}
