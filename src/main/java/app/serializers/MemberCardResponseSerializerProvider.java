package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class MemberCardResponseSerializerProvider {
   public final KSerializer serializer() {
      MemberCardResponseSerializer instance = MemberCardResponseSerializer.INSTANCE;
      return instance;
   }
}
