package app.serializers;

import app.serial.Serializer;

public final class VenueInfoCompanion {

    /**
     * Returns the serializer held in the static venueInfoSerializer field.
     */
    public final Serializer serializer() {
        VenueInfoSerializer venueInfoSerializer = VenueInfoSerializer.venueInfoSerializer;
        return venueInfoSerializer;
    }
}
