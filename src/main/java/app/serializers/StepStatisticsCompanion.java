/*
 * Returns, on each call, the kotlinx.serialization serializer for StepStatistics from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.StepStatistics;


public final class StepStatisticsCompanion {
   public final KSerializer serializer() {
       return StepStatistics.Companion.serializer();
   }
}
