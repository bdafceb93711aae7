/*
 * Returns, on each call, the kotlinx.serialization serializer for PregnancyResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PregnancyResponse;


public final class PregnancyResponseCompanion {
   public final KSerializer serializer() {
       return PregnancyResponse.Companion.serializer();
   }
}
