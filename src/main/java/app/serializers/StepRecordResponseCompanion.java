/*
 * Returns, on each call, the kotlinx.serialization serializer for StepRecordResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StepRecordResponse;


public final class StepRecordResponseCompanion {
   public final KSerializer serializer() {
       return StepRecordResponse.Companion.serializer();
   }
}
