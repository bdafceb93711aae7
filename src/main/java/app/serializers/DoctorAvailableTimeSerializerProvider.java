package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class DoctorAvailableTimeSerializerProvider {
   public final KSerializer serializer() {
      DoctorAvailableTimeSerializer instance = DoctorAvailableTimeSerializer.INSTANCE;
      return instance;
   }
}
