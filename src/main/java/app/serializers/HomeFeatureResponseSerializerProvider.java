/*
 * Returns the HomeFeatureResponse serializer obtained from that model's companion object on every
 * call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HomeFeatureResponse;

import kotlinx.serialization.KSerializer;

public final class HomeFeatureResponseSerializerProvider {
   public final KSerializer serializer() {
       return HomeFeatureResponse.Companion.serializer();
   }
}
