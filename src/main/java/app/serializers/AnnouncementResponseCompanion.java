/*
 * Returns the KSerializer for AnnouncementResponse, delegating each call to the
 * AnnouncementResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AnnouncementResponse;


public final class AnnouncementResponseCompanion {

    public final KSerializer serializer() {
        return AnnouncementResponse.Companion.serializer();
    }
}
