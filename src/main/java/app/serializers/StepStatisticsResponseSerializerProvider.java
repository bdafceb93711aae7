/*
 * Returns the StepStatisticsResponse serializer obtained from that model's companion object on
 * every call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.StepStatisticsResponse;

import kotlinx.serialization.KSerializer;

public final class StepStatisticsResponseSerializerProvider {
   public final KSerializer serializer() {
       return StepStatisticsResponse.Companion.serializer();
   }
}
