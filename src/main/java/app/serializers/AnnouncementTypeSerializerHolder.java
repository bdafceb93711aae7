/*
 * Returns the KSerializer for AnnouncementType by delegating to the AnnouncementType companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.AnnouncementType;

public final class AnnouncementTypeSerializerHolder {

    public final KSerializer serializer() {
        return AnnouncementType.Companion.serializer();
    }
}
