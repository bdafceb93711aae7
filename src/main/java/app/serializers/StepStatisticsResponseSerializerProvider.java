package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class StepStatisticsResponseSerializerProvider {
   public final KSerializer serializer() {
      StepStatisticsResponseSerializer instance = StepStatisticsResponseSerializer.INSTANCE;
      return instance;
   }
}
