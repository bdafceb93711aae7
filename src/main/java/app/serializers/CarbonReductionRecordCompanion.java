/*
 * Returns, on each call, the kotlinx.serialization serializer for CarbonReductionRecord from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionRecord;


public final class CarbonReductionRecordCompanion {
   public final KSerializer serializer() {
       return CarbonReductionRecord.Companion.serializer();
   }
}
