package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class TicketListResponseSerializerProvider {
   public final KSerializer serializer() {
      TicketListResponseSerializer instance = TicketListResponseSerializer.INSTANCE;
      return instance;
   }
}
