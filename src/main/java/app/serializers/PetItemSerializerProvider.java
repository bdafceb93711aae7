package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class PetItemSerializerProvider {
   public final KSerializer serializer() {
      PetItemSerializer instance = PetItemSerializer.INSTANCE;
      return instance;
   }
}
