/*
 * Returns, on each call, the kotlinx.serialization serializer for OTPRequest from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.OTPRequest;


public final class OTPRequestCompanion {
   public final KSerializer serializer() {
       return OTPRequest.Companion.serializer();
   }
}
