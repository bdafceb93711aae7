package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class BookReserveItemSerializerProvider {
   public final KSerializer serializer() {
      BookReserveItemSerializer instance = BookReserveItemSerializer.INSTANCE;
      return instance;
   }
}
