/*
 * Returns the serializer for VenueType by delegating to the VenueType companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.VenueType;

public final class VenueTypeSerializerHolder {

    public final KSerializer serializer() {
        return VenueType.Companion.serializer();
    }
}
