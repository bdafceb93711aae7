/*
 * Hands out the ResetPwdRequest serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ResetPwdRequest;

import kotlinx.serialization.KSerializer;

public final class ResetPwdRequestSerializerProvider {
   public final KSerializer serializer() {
       return ResetPwdRequest.Companion.serializer();
   }
}
