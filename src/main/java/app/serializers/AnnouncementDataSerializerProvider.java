package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class AnnouncementDataSerializerProvider {
   public final KSerializer serializer() {
      AnnouncementDataSerializer instance = AnnouncementDataSerializer.INSTANCE;
      return instance;
   }
}
