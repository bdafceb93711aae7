/*
 * Returns, on each call, the kotlinx.serialization serializer for ForgetOTPRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ForgetOTPRequest;


public final class ForgetOTPRequestCompanion {
   public final KSerializer serializer() {
       return ForgetOTPRequest.Companion.serializer();
   }
}
