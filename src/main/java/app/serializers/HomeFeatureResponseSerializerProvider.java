package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class HomeFeatureResponseSerializerProvider {
   public final KSerializer serializer() {
      HomeFeatureResponseSerializer instance = HomeFeatureResponseSerializer.INSTANCE;
      return instance;
   }
}
