/*
 * Hands out the CheckTermsResponse serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CheckTermsResponse;

import kotlinx.serialization.KSerializer;

public final class CheckTermsResponseSerializerProvider {
   public final KSerializer serializer() {
       return CheckTermsResponse.Companion.serializer();
   }
}
