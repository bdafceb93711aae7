/*
 * Returns, on each call, the kotlinx.serialization serializer for SendOrderResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse;


public final class SendOrderResponseCompanion {
   public final KSerializer serializer() {
       return SendOrderResponse.Companion.serializer();
   }
}
