package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class ResetPwdRequestSerializerProvider {
   public final KSerializer serializer() {
      ResetPwdRequestSerializer instance = ResetPwdRequestSerializer.INSTANCE;
      return instance;
   }
}
