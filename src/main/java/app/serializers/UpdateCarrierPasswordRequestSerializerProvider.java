package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class UpdateCarrierPasswordRequestSerializerProvider {
   public final KSerializer serializer() {
      UpdateCarrierPasswordRequestSerializer instance = UpdateCarrierPasswordRequestSerializer.INSTANCE;
      return instance;
   }
}
