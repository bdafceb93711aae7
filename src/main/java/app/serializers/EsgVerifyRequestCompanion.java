/*
 * Returns, on each call, the kotlinx.serialization serializer for EsgVerifyRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest;


public final class EsgVerifyRequestCompanion {
   public final KSerializer serializer() {
       return EsgVerifyRequest.Companion.serializer();
   }
}
