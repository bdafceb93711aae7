/*
 * Hands out the ProfileData serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ProfileData;

import kotlinx.serialization.KSerializer;

public final class ProfileDataSerializerProvider {
   public final KSerializer serializer() {
       return ProfileData.Companion.serializer();
   }
}
