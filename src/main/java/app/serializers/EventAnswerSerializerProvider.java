package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class EventAnswerSerializerProvider {
   public final KSerializer serializer() {
      EventAnswerSerializer instance = EventAnswerSerializer.INSTANCE;
      return instance;
   }
}
