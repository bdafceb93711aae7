package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class EsgAllowTimeSerializerProvider {
   public final KSerializer serializer() {
      EsgAllowTimeSerializer instance = EsgAllowTimeSerializer.INSTANCE;
      return instance;
   }
}
