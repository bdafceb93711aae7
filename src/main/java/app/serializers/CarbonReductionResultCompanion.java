/*
 * Returns, on each call, the kotlinx.serialization serializer for CarbonReductionResult from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult;


public final class CarbonReductionResultCompanion {
   public final KSerializer serializer() {
       return CarbonReductionResult.Companion.serializer();
   }
}
