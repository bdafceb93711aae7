/*
 * Returns, on each call, the kotlinx.serialization serializer for StepDaily from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StepDaily;


public final class StepDailyCompanion {
   public final KSerializer serializer() {
       return StepDaily.Companion.serializer();
   }
}
