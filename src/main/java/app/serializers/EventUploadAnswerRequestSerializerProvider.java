package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class EventUploadAnswerRequestSerializerProvider {
   public final KSerializer serializer() {
      EventUploadAnswerRequestSerializer instance = EventUploadAnswerRequestSerializer.INSTANCE;
      return instance;
   }
}
