/*
 * Returns, on each call, the kotlinx.serialization serializer for CarbonReductionResponse,
 * obtained from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResponse;


public final class CarbonReductionResponseCompanion {
   public final KSerializer serializer() {
       return CarbonReductionResponse.Companion.serializer();
   }
}
