/*
 * Hands out the AnnouncementData serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.AnnouncementData;

import kotlinx.serialization.KSerializer;

public final class AnnouncementDataSerializerProvider {
   public final KSerializer serializer() {
       return AnnouncementData.Companion.serializer();
   }
}
