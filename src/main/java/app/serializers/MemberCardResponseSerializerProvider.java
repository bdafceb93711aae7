/*
 * Hands out the MemberCardResponse serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.MemberCardResponse;

import kotlinx.serialization.KSerializer;

public final class MemberCardResponseSerializerProvider {
   public final KSerializer serializer() {
       return MemberCardResponse.Companion.serializer();
   }
}
