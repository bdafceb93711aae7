package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class HgExchangeRateDataSerializerProvider {
   public final KSerializer serializer() {
      HgExchangeRateDataSerializer instance = HgExchangeRateDataSerializer.INSTANCE;
      return instance;
   }
}
