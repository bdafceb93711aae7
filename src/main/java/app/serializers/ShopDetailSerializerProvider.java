package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ShopDetailSerializerProvider {
   public final KSerializer serializer() {
      ShopDetailSerializer instance = ShopDetailSerializer.INSTANCE;
      return instance;
   }
}
