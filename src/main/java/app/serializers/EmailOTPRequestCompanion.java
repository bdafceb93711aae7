/*
 * Returns, on each call, the kotlinx.serialization serializer for EmailOTPRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EmailOTPRequest;


public final class EmailOTPRequestCompanion {
   public final KSerializer serializer() {
       return EmailOTPRequest.Companion.serializer();
   }
}
