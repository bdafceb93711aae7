package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class OptionSerializerProvider {
   public final KSerializer serializer() {
      OptionSerializer instance = OptionSerializer.INSTANCE;
      return instance;
   }
}
