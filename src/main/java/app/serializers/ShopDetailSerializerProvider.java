/*
 * Hands out the ShopDetail serializer taken from its companion on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ShopDetail;

import kotlinx.serialization.KSerializer;

public final class ShopDetailSerializerProvider {
   public final KSerializer serializer() {
       return ShopDetail.Companion.serializer();
   }
}
