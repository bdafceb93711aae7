package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ProfileDataSerializerProvider {
   public final KSerializer serializer() {
      ProfileDataSerializer instance = ProfileDataSerializer.INSTANCE;
      return instance;
   }
}
