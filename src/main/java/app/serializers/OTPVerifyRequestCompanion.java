/*
 * Returns, on each call, the kotlinx.serialization serializer for OTPVerifyRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.OTPVerifyRequest;


public final class OTPVerifyRequestCompanion {
   public final KSerializer serializer() {
       return OTPVerifyRequest.Companion.serializer();
   }
}
