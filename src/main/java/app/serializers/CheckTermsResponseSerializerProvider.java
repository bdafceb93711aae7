package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class CheckTermsResponseSerializerProvider {
   public final KSerializer serializer() {
      CheckTermsResponseSerializer instance = CheckTermsResponseSerializer.INSTANCE;
      return instance;
   }
}
