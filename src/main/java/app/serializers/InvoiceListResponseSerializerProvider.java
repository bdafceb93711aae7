package app.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared INSTANCE, so every call yields the same serializer object.
 */
public final class InvoiceListResponseSerializerProvider {
   public final KSerializer serializer() {
      InvoiceListResponseSerializer instance = InvoiceListResponseSerializer.INSTANCE;
      return instance;
   }
}
