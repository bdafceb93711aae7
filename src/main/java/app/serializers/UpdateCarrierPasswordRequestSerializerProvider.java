/*
 * Returns the UpdateCarrierPasswordRequest serializer, obtained from that model's companion
 * object, on every single call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest;

import kotlinx.serialization.KSerializer;

public final class UpdateCarrierPasswordRequestSerializerProvider {
   public final KSerializer serializer() {
       return UpdateCarrierPasswordRequest.Companion.serializer();
   }
}
