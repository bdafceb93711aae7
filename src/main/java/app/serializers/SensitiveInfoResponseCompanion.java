/*
 * Returns, on each call, the kotlinx.serialization serializer for SensitiveInfoResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfoResponse;


public final class SensitiveInfoResponseCompanion {
   public final KSerializer serializer() {
       return SensitiveInfoResponse.Companion.serializer();
   }
}
